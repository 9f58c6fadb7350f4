// Stand-in for Minecraft 1.20.1: the result of a right-click.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;

    /** sidedSuccess: SUCCESS on the client, CONSUME on the server */
    public static InteractionResult m_19078_(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }

    /** consumesAction */
    public boolean m_19077_() {
        return this == SUCCESS || this == CONSUME;
    }
}
