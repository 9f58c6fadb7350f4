// Stand-in for Minecraft 1.20.1: a fluid with sources and flowing states.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class FlowingFluid extends Fluid {
    @SafeVarargs
    public FlowingFluid(String name, Supplier<Block> block, TagKey<Fluid>... tags) {
        super(name, block, tags);
    }

    @Override
    public FluidState m_76145_() {
        return m_76068_(false);
    }

    /** getSource */
    public FluidState m_76068_(boolean falling) {
        // Ignores falling, which the real method stores on the source state.
        return new FluidState(this, true);
    }

    public FluidState flowing() {
        return new FluidState(this, false);
    }
}
