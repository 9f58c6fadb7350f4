// Stand-in for Minecraft 1.20.1: a slab, which takes water while dry and then holds a source.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class SlabBlock extends Block implements LiquidBlockContainer {
    public SlabBlock(String name) {
        super(name, false);
    }

    @Override
    public boolean m_6044_(Level level, BlockPos pos, BlockState state, Fluid fluid) {
        // No double-slab check here; the real slab refuses water when it is double.
        return state.m_60819_().m_76178_() && fluid == Fluids.WATER;
    }

    @Override
    public boolean m_7361_(Level level, BlockPos pos, BlockState state, FluidState fluid) {
        if (!m_6044_(level, pos, state, fluid.m_76152_())) {
            return false;
        }
        level.m_7731_(pos, new BlockState(this, fluid), 3);
        return true;
    }
}
