// Stand-in for Minecraft 1.20.1: the player, as its eye block, facing and main hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    public BlockPos eye = new BlockPos(0, 64, 0);
    public Direction facing = Direction.SOUTH;
    public boolean mayBuild = true;
    public ItemStack mainHand = ItemStack.EMPTY;

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return mainHand;
    }

    /** mayUseItemAt */
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) {
        return mayBuild;
    }
}
