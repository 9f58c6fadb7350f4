package cn.lanvovik.create_fluid_stuff_addon_1784019293.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 模组物品注册表。
 * <p>
 * 所有物品通过 {@link DeferredRegister} 注册。
 * </p>
 *
 * <h3>已注册物品：</h3>
 * <ul>
 *   <li>{@code enhanced_bucket} — 增强型桶（容量 4000mB）</li>
 * </ul>
 */
public class ModItems {
    /**
     * The namespace string must equal the mod id and the one used by ModCreativeTabs.TABS.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "create_fluid_stuff_addon_1784019293");

    /**
     * 增强型桶。
     * <p>最大容量 4000mB，每次右键向世界放置或拾取 1000mB（原版一桶容量），不可堆叠。</p>
     */
    public static final RegistryObject<Item> ENHANCED_BUCKET =
            ITEMS.register("enhanced_bucket",
                    () -> new EnhancedBucketItem(new Item.Properties().m_41487_(1)));
}
