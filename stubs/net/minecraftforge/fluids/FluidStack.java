// Stand-in for Forge 47: an amount of one fluid, in mB.
package net.minecraftforge.fluids;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);

    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public boolean isEmpty() {
        return amount <= 0 || fluid == Fluids.EMPTY;
    }

    public Fluid getFluid() {
        // At zero amount this keeps the fluid; Forge gives the empty one.
        return fluid;
    }

    public int getAmount() {
        return amount;
    }

    public Component getDisplayName() {
        return Component.m_237115_(fluid.getFluidType().descriptionId);
    }
}
