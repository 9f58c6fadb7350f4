// Stand-in for Minecraft 1.20.1: how a ray trace treats liquids.
package net.minecraft.world.level;

public class ClipContext {
    public enum Fluid {
        NONE, SOURCE_ONLY
    }
}
