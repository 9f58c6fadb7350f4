/*
 * Deferred item register for the mod's namespace with a single entry, the enhanced bucket; the
 * item object is built only when the registry event for items fires on the mod bus.
 */
package cn.lanvovik.ccfs_super_bucket.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 物品注册类
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ccfs_super_bucket");

    public static final RegistryObject<Item> ENHANCED_BUCKET = ITEMS.register("enhanced_bucket",
            () -> new EnhancedBucketItem(new Item.Properties().m_41487_(1)));
}
