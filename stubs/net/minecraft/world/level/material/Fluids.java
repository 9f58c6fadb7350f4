// Stand-in for Minecraft 1.20.1: the fluids.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.Blocks;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid("empty", () -> Blocks.AIR);
    public static final FlowingFluid WATER = new FlowingFluid("water", () -> Blocks.WATER);
    public static final FlowingFluid LAVA = new FlowingFluid("lava", () -> Blocks.LAVA, FluidTags.f_13132_);
}
