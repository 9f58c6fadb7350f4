// Stand-in for Forge 47: Forge's registries.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    /**
     * Gives only the item registry key, unlike Forge's ITEMS, which also looks up entries.
     */
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.ITEM;
}
