// Stand-in for Minecraft 1.20.1: a block in the world with the fluid it holds.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final FluidState fluid;

    public BlockState(Block block, FluidState fluid) {
        this.block = block;
        this.fluid = fluid;
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }

    /** getFluidState */
    public FluidState m_60819_() {
        return fluid;
    }

    /** isAir */
    public boolean m_60795_() {
        // Only this one air block counts, unlike Minecraft, where cave and void air do too.
        return block == Blocks.AIR;
    }

    /** canBeReplaced */
    public boolean m_247087_() {
        return block.replaceable;
    }

    @Override
    public String toString() {
        return block.name + (fluid.m_76178_() ? "" : ", fluid " + fluid);
    }
}
