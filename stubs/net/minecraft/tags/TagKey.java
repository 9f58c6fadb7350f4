// Stand-in for Minecraft 1.20.1: a tag, by name.
package net.minecraft.tags;

public record TagKey<T>(String name) {
}
