// Stand-in for Forge 47: the sound actions.
package net.minecraftforge.common;

public final class SoundActions {
    public static final SoundAction BUCKET_EMPTY = new SoundAction("bucket_empty");
}
