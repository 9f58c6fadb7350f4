// Stand-in for Minecraft 1.20.1: water or lava in the world. A bucket takes a source, which
// becomes air and gives a filled bucket holding 1000 mB.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;

public class LiquidBlock extends Block implements BucketPickup {
    private static final Item FILLED_BUCKET = new Item(new Item.Properties().m_41487_(1)) {
        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
            return new FluidHandlerItemStack(stack, 1000);
        }
    };

    private final FlowingFluid fluid;
    private final SoundEvent pickupSound;

    public LiquidBlock(String name, FlowingFluid fluid, SoundEvent pickupSound) {
        super(name, true);
        this.fluid = fluid;
        this.pickupSound = pickupSound;
    }

    @Override
    public BlockState defaultBlockState() {
        return new BlockState(this, fluid.m_76145_());
    }

    @Override
    public ItemStack m_142598_(Level level, BlockPos pos, BlockState state) {
        if (!state.m_60819_().m_76170_()) {
            return ItemStack.EMPTY;
        }
        level.m_7731_(pos, Blocks.AIR.defaultBlockState(), 11);
        // Gives a stack of this stub's own item that holds the fluid in its tag; the real
        // LiquidBlock returns the fluid's plain filled bucket item.
        ItemStack bucket = new ItemStack(FILLED_BUCKET);
        FluidUtil.getFluidHandler(bucket).ifPresent(handler -> handler.fill(new FluidStack(fluid, 1000), FluidAction.EXECUTE));
        return bucket;
    }

    @Override
    public Optional<SoundEvent> getPickupSound(BlockState state) {
        return Optional.of(pickupSound);
    }
}
