// Stand-in for Minecraft 1.20.1: a ray trace's block and face, or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    public static final BlockHitResult MISS = new BlockHitResult(null, null);

    private final BlockPos pos;
    private final Direction face;

    public BlockHitResult(BlockPos pos, Direction face) {
        this.pos = pos;
        this.face = face;
    }

    /** getType */
    public Type m_6662_() {
        return pos == null ? Type.MISS : Type.BLOCK;
    }

    /** getBlockPos */
    public BlockPos m_82425_() {
        return pos;
    }

    /** getDirection */
    public Direction m_82434_() {
        return face;
    }
}
