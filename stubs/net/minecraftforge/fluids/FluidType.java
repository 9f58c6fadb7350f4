// Stand-in for Forge 47: a fluid's type, with its name; no type here sets sounds of its own.
package net.minecraftforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    public final String descriptionId;

    public FluidType(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public SoundEvent getSound(Player player, Level level, BlockPos pos, SoundAction action) {
        return null;
    }
}
