// Stand-in for Minecraft 1.20.1 with Forge: a block entity; here the tank's, with its fluid
// handler on every side.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class BlockEntity implements ICapabilityProvider {
    public final FluidTank tank;

    public BlockEntity(FluidTank tank) {
        this.tank = tank;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return capability == ForgeCapabilities.FLUID_HANDLER ? LazyOptional.of((T) tank) : LazyOptional.empty();
    }
}
