// Stand-in for Minecraft 1.20.1: the player's hands; the host's player uses the main hand.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
