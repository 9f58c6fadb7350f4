// Stand-in for Minecraft 1.20.1: an item stack's tag, as named values.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
}
