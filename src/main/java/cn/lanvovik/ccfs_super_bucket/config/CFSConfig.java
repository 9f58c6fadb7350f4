/*
 * Builds a Forge config spec with one integer setting, the enhanced bucket's capacity in mB, under
 * a "general" section, and registers it as the common config file. The static initializer builds
 * the spec and its value holder together once. Both fields therefore exist before register is
 * called or before EnhancedBucketItem reads the capacity.
 */
package cn.lanvovik.ccfs_super_bucket.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 配置创建类
 */
public class CFSConfig {
    public static final ForgeConfigSpec SPEC;
    public static final Common COMMON;

    static {
        final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
                .configure(Common::new);
        COMMON = specPair.getLeft();
        SPEC = specPair.getRight();
    }

    public static class Common {
        public final ForgeConfigSpec.IntValue capacity;

        public Common(ForgeConfigSpec.Builder builder) {
            // push and pop must pair, which puts the value at key general.capacity in the file.
            builder.push("general");

            capacity = builder
                    .comment("Capacity of the enhanced andesite bucket in mB (4000 - 10000)")
                    .defineInRange("capacity", 4000, 4000, 10000);

            builder.pop();
        }
    }

    public static void register(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.COMMON, SPEC, "ccfs_super_bucket-common.toml");
    }
}
