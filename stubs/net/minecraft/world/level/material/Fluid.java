// Stand-in for Minecraft 1.20.1 with Forge: a fluid, the block it makes and its tags.
package net.minecraft.world.level.material;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fluids.FluidType;

public class Fluid {
    public final String name;
    final Supplier<Block> block;
    private final Set<TagKey<Fluid>> tags;
    private final FluidType type;

    @SafeVarargs
    public Fluid(String name, Supplier<Block> block, TagKey<Fluid>... tags) {
        this.name = name;
        this.block = block;
        // Tags are fixed here at construction; Minecraft binds fluid tags from data packs.
        this.tags = Set.of(tags);
        this.type = new FluidType("block.minecraft." + name);
    }

    /** isSame */
    public boolean m_6212_(Fluid other) {
        return this == other;
    }

    /** defaultFluidState */
    public FluidState m_76145_() {
        return new FluidState(this, false);
    }

    public FluidType getFluidType() {
        return type;
    }

    /** is(tag) */
    public boolean m_205067_(TagKey<Fluid> tag) {
        return tags.contains(tag);
    }
}
