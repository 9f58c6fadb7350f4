// Stand-in for Minecraft 1.20.1: the registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class Registries {
    /**
     * The key holds only a bare name here, while Minecraft's keys carry a namespaced location.
     */
    public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>("item");
    /** creative mode tabs */
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = new ResourceKey<>("creative_mode_tab");
}
