// Stand-in for Forge 47: a fluid handler of an item stack.
package net.minecraftforge.fluids.capability;

public interface IFluidHandlerItem extends IFluidHandler {
}
