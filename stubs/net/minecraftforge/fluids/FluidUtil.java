// Stand-in for Forge 47: fluid helpers for item stacks.
package net.minecraftforge.fluids;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public final class FluidUtil {
    public static LazyOptional<IFluidHandlerItem> getFluidHandler(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
    }

    public static Optional<FluidStack> getFluidContained(ItemStack stack) {
        // Queries the given stack itself; Forge first drains from a one-item copy.
        IFluidHandlerItem handler = getFluidHandler(stack).orElse(null);
        FluidStack contained = handler == null ? FluidStack.EMPTY : handler.drain(Integer.MAX_VALUE, FluidAction.SIMULATE);
        return contained.isEmpty() ? Optional.empty() : Optional.of(contained);
    }
}
