// Stand-in for Forge 47: the fluid handler of an item stack, whose one tank is kept in the
// stack's tag.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

/**
 * Fills whatever the stack's count; Forge fills only a stack of one item.
 */
public class FluidHandlerItemStack extends FluidTank implements IFluidHandlerItem, ICapabilityProvider {
    private static final String FLUID_TAG = "Fluid";

    private final ItemStack container;

    public FluidHandlerItemStack(ItemStack container, int capacity) {
        super(capacity);
        this.container = container;
    }

    @Override
    public FluidStack getFluid() {
        Object fluid = container.getOrCreateTag().get(FLUID_TAG);
        return fluid == null ? FluidStack.EMPTY : (FluidStack) fluid;
    }

    @Override
    protected void setFluid(FluidStack fluid) {
        // Stores the object itself, where Forge writes it as NBT.
        container.getOrCreateTag().put(FLUID_TAG, fluid);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return capability == ForgeCapabilities.FLUID_HANDLER_ITEM ? LazyOptional.of((T) this) : LazyOptional.empty();
    }
}
