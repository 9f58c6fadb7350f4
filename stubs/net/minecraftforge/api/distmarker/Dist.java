// Stand-in for Forge 47: the sides of the game.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT
}
