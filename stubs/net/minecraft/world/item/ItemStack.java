// Stand-in for Minecraft 1.20.1 with Forge: a stack of one item, with its tag and capabilities.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();

    private final Item item;
    private final ICapabilityProvider capabilities;
    private CompoundTag tag;

    private ItemStack() {
        this.item = null;
        this.capabilities = null;
    }

    public ItemStack(ItemLike item) {
        this.item = item.asItem();
        this.capabilities = this.item.initCapabilities(this, null);
    }

    public Item getItem() {
        return item;
    }

    /** isEmpty */
    public boolean m_41619_() {
        // Empty only when there is no item here, while Minecraft also treats air and a count of
        // zero or less as empty.
        return item == null;
    }

    public CompoundTag getOrCreateTag() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(capability, null);
    }
}
