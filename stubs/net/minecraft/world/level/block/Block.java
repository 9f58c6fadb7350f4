// Stand-in for Minecraft 1.20.1: a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class Block {
    public final String name;
    public final boolean replaceable;

    public Block(String name, boolean replaceable) {
        this.name = name;
        this.replaceable = replaceable;
    }

    /**
     * A new state each call; Minecraft returns one shared state.
     */
    public BlockState defaultBlockState() {
        return new BlockState(this, Fluids.EMPTY.m_76145_());
    }

    public BlockEntity newBlockEntity() {
        return null;
    }
}
