// Stand-in for Minecraft 1.20.1: what a ray trace found.
package net.minecraft.world.phys;

public abstract class HitResult {
    public enum Type {
        MISS, BLOCK
    }
}
