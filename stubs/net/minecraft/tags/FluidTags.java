// Stand-in for Minecraft 1.20.1: fluid tags.
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    /** lava */
    public static final TagKey<Fluid> f_13132_ = new TagKey<>("lava");
}
