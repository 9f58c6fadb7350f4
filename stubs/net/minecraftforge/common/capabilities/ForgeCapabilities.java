// Stand-in for Forge 47: the fluid handler capabilities.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public final class ForgeCapabilities {
    public static final Capability<IFluidHandler> FLUID_HANDLER = new Capability<>();
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM = new Capability<>();
}
