/*
 * Defers creation of one creative tab whose icon and only entry are the enhanced bucket. Both the
 * icon and contents lambdas call ModItems.ENHANCED_BUCKET.get(), which needs item registration to
 * have filled that object first. The mod constructor registers ModItems.ITEMS on the bus before
 * this TABS register.
 */
package cn.lanvovik.ccfs_super_bucket.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * 创造模式物品栏注册
 */
public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "ccfs_super_bucket");

    public static final RegistryObject<CreativeModeTab> MAIN_TAB = TABS.register("main", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.ccfs_super_bucket.main"))
                    .m_257737_(() -> new ItemStack(ModItems.ENHANCED_BUCKET.get()))
                    .m_257501_((params, output) -> {
                        // 添加注册的物品到物品栏
                        output.m_246326_(ModItems.ENHANCED_BUCKET.get());
                    })
                    .m_257652_()
    );
}
