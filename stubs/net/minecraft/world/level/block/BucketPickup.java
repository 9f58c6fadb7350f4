// Stand-in for Minecraft 1.20.1 with Forge: a block whose fluid a bucket can take.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BucketPickup {
    /** pickupBlock */
    ItemStack m_142598_(Level level, BlockPos pos, BlockState state);

    Optional<SoundEvent> getPickupSound(BlockState state);
}
