// Stand-in for Minecraft 1.20.1: game events, by name.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    /** fluid pickup */
    public static final GameEvent f_157816_ = new GameEvent("fluid_pickup");
    /** fluid place */
    public static final GameEvent f_157769_ = new GameEvent("fluid_place");
}
