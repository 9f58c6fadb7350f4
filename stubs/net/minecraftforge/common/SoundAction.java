// Stand-in for Forge 47: what a fluid's sound is for.
package net.minecraftforge.common;

public record SoundAction(String name) {
}
