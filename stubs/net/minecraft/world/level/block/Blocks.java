// Stand-in for Minecraft 1.20.1: the blocks of the host's world; the tank holds 16000 mB.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public final class Blocks {
    public static final Block AIR = new Block("air", true);
    public static final Block STONE = new Block("stone", false);
    public static final Block GRASS = new Block("grass", true);
    public static final LiquidBlock WATER = new LiquidBlock("water", Fluids.WATER, SoundEvents.BUCKET_FILL);
    public static final LiquidBlock LAVA = new LiquidBlock("lava", Fluids.LAVA, SoundEvents.BUCKET_FILL_LAVA);
    public static final Block SLAB = new SlabBlock("slab");
    public static final Block TANK = new Block("tank", false) {
        @Override
        public BlockEntity newBlockEntity() {
            return new BlockEntity(new FluidTank(16000));
        }
    };
}
