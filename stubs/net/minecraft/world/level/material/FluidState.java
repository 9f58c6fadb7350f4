// Stand-in for Minecraft 1.20.1: a fluid in a block, source or flowing.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid fluid;
    private final boolean source;

    FluidState(Fluid fluid, boolean source) {
        this.fluid = fluid;
        this.source = source;
    }

    /** isEmpty */
    public boolean m_76178_() {
        return fluid == Fluids.EMPTY;
    }

    /** isSource */
    public boolean m_76170_() {
        return source;
    }

    /** getType */
    public Fluid m_76152_() {
        return fluid;
    }

    /** createLegacyBlock */
    public BlockState m_76188_() {
        // Minecraft picks a shared state by fluid level; this builds a new one.
        return new BlockState(fluid.block.get(), this);
    }

    @Override
    public String toString() {
        return fluid.name + (source ? " source" : " flowing");
    }
}
