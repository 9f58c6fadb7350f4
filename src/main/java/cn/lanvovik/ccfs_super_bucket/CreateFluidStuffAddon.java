/*
 * Mod entry point that registers the common config file first, then hands the item and
 * creative-tab deferred registers to the mod event bus, so their entries are created when that bus
 * fires registry events.
 */
package cn.lanvovik.ccfs_super_bucket;

import cn.lanvovik.ccfs_super_bucket.config.CFSConfig;
import cn.lanvovik.ccfs_super_bucket.item.ModCreativeTabs;
import cn.lanvovik.ccfs_super_bucket.item.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * 主模组类，负责初始化和注册模组内容
 */
@Mod("ccfs_super_bucket")
public class CreateFluidStuffAddon {
    public static final String MOD_ID = "ccfs_super_bucket";

    public CreateFluidStuffAddon(FMLJavaModLoadingContext context) {
        // 注册配置
        CFSConfig.register(context);

        // 获取模组事件总线
        IEventBus modEventBus = context.getModEventBus();

        // 注册物品
        ModItems.ITEMS.register(modEventBus);

        // 注册创造模式物品栏
        ModCreativeTabs.TABS.register(modEventBus);

    }
}
