/*
 * Registers one creative tab, keyed "main" under the mod namespace, whose icon and only listed
 * item are both the enhanced bucket from ModItems.
 */
package cn.lanvovik.create_fluid_stuff_addon_1784019293.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * 创造模式物品栏。
 *
 * <p>通过 {@link DeferredRegister} 注册一个自定义标签页，其中展示增强型桶。</p>
 */
public class ModCreativeTabs {
    /**
     * The tab exists only once this deferred register is attached to an event bus; until then
     * nothing is created.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "create_fluid_stuff_addon_1784019293");

    /**
     * Both item lookups sit inside lambdas, so ModItems.ENHANCED_BUCKET.get() runs only when the
     * icon or the contents are built, not when this class loads.
     */
    public static final RegistryObject<CreativeModeTab> MAIN_TAB = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.create_fluid_stuff_addon_1784019293.main"))
                    .m_257737_(() -> new ItemStack(ModItems.ENHANCED_BUCKET.get()))
                    .m_257501_((params, output) -> output.m_246326_(ModItems.ENHANCED_BUCKET.get()))
                    .m_257652_());
}
