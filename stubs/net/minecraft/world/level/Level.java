// Stand-in for Minecraft 1.20.1: a world of blocks by position (air elsewhere) and block entities.
// Sounds, game events and block changes are printed as they happen.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public abstract class Level {
    public static final int MIN_BUILD_HEIGHT = -64;
    public static final int MAX_BUILD_HEIGHT = 319;
    public static final int REACH = 5;

    /** isClientSide */
    public final boolean f_46443_ = false;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    /** isClientSide */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** mayInteract */
    public boolean m_7966_(Player player, BlockPos pos) {
        return pos.m_123342_() >= MIN_BUILD_HEIGHT && pos.m_123342_() <= MAX_BUILD_HEIGHT;
    }

    /** getBlockState */
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    /** getFluidState */
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    /** getBlockEntity */
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** setBlock: a new block gets a new block entity, if its block has one */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_8055_(pos).m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            BlockEntity blockEntity = state.m_60734_().newBlockEntity();
            if (blockEntity != null) {
                blockEntities.put(pos, blockEntity);
            }
        }
        blocks.put(pos, state);
        System.out.println("block " + pos + " set to " + state);
        return true;
    }

    /** playSound */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound.name() + " at " + pos);
    }

    /** gameEvent */
    public void m_142346_(Player player, GameEvent event, BlockPos pos) {
        System.out.println("game event " + event.name() + " at " + pos);
    }

    /**
     * The ray trace from the player's eye block along its facing, one block at a time up to REACH:
     * the first block that is not air and not a liquid is hit, a liquid only as the mode says.
     */
    public BlockHitResult clip(Player player, ClipContext.Fluid fluidMode) {
        BlockPos pos = player.eye;
        for (int step = 0; step < REACH; step++) {
            pos = pos.m_121945_(player.facing);
            BlockState state = m_8055_(pos);
            boolean hit = state.m_60734_() instanceof LiquidBlock
                    ? fluidMode == ClipContext.Fluid.SOURCE_ONLY && state.m_60819_().m_76170_()
                    : !state.m_60795_();
            if (hit) {
                return new BlockHitResult(pos, player.facing.opposite());
            }
        }
        return BlockHitResult.MISS;
    }
}
