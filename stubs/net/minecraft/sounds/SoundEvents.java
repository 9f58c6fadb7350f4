// Stand-in for Minecraft 1.20.1: the bucket sounds.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent BUCKET_FILL = new SoundEvent("item.bucket.fill");
    public static final SoundEvent BUCKET_FILL_LAVA = new SoundEvent("item.bucket.fill_lava");
    /** bucket empty, lava */
    public static final SoundEvent f_11780_ = new SoundEvent("item.bucket.empty_lava");
    /** bucket empty */
    public static final SoundEvent f_11778_ = new SoundEvent("item.bucket.empty");
}
