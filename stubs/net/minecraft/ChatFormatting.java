// Stand-in for Minecraft 1.20.1: the text colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY, GOLD, WHITE
}
