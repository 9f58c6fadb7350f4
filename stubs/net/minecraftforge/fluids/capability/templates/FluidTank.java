// Stand-in for Forge 47: one tank of one fluid. Fill takes a fluid only when empty or the same,
// up to capacity; drain takes up to what is held; SIMULATE changes nothing.
package net.minecraftforge.fluids.capability.templates;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    private final int capacity;
    private FluidStack fluid = FluidStack.EMPTY;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    protected void setFluid(FluidStack fluid) {
        this.fluid = fluid;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return getFluid();
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        FluidStack held = getFluid();
        // Matches by fluid alone; Forge's tank also compares the stacks' NBT tags.
        if (resource.isEmpty() || !held.isEmpty() && !held.getFluid().m_6212_(resource.getFluid())) {
            return 0;
        }
        int filled = Math.min(capacity - held.getAmount(), resource.getAmount());
        if (action == FluidAction.EXECUTE && filled > 0) {
            // No contents-changed callback follows, unlike Forge's tank.
            setFluid(new FluidStack(resource.getFluid(), held.getAmount() + filled));
        }
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !resource.getFluid().m_6212_(getFluid().getFluid())) {
            return FluidStack.EMPTY;
        }
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack held = getFluid();
        int drained = Math.min(maxDrain, held.getAmount());
        if (held.isEmpty() || drained <= 0) {
            return FluidStack.EMPTY;
        }
        if (action == FluidAction.EXECUTE) {
            setFluid(drained == held.getAmount() ? FluidStack.EMPTY : new FluidStack(held.getFluid(), held.getAmount() - drained));
        }
        return new FluidStack(held.getFluid(), drained);
    }
}
