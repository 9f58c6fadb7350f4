/*
 * Types commands into the host as a user would, then checks how much fluid the held bucket holds
 * and which block states the world ends up with. Every test builds a new Host on its own temporary
 * folder, so each test starts with an empty bucket of the default 4000 mB capacity in the main
 * hand. The use command runs useOn and falls back to use, while the use() helper here calls use
 * alone so its result can be read.
 */
package cn.lanvovik.ccfs_super_bucket;

import static cn.lanvovik.ccfs_super_bucket.LoadTest.fill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Pickup, pouring and tanks, typed to the host as a user does; the player stands at 0 64 0 facing south. */
class RightClickTest {
    /**
     * These are the first and second blocks ahead of the eye, since facing south adds one to z.
     */
    static final BlockPos NEAR = new BlockPos(0, 64, 1);
    static final BlockPos FAR = new BlockPos(0, 64, 2);

    @TempDir
    Path gameDir;
    Host host;

    @BeforeEach
    void load() throws Exception {
        host = new Host(gameDir);
    }

    int held() {
        return FluidUtil.getFluidHandler(host.player.mainHand).orElse(null).getFluidInTank(0).getAmount();
    }

    InteractionResult use() {
        return host.player.mainHand.getItem().m_7203_(host.level, host.player, InteractionHand.MAIN_HAND).result();
    }

    String block(BlockPos pos) {
        return host.level.m_8055_(pos).toString();
    }

    @Test
    void pickUpTakesOneSourceAtATime() {
        host.run("setblock 0 64 1 water");
        host.run("setblock 0 64 2 water");
        // With two sources in line, each click takes only the nearest one, 1000 mB, so FAR stays
        // water until the second click.
        host.run("use");
        assertEquals(1000, held());
        assertEquals("air", block(NEAR));
        host.run("use");
        assertEquals(2000, held());
        assertEquals("air", block(FAR));
    }

    @Test
    void pourPlacesOneBlockBesideStoneOrIntoASlab() {
        fill(host, new FluidStack(Fluids.WATER, 2000));
        host.run("setblock 0 64 3 stone");
        // The ray passes the empty NEAR and FAR blocks and stops at the stone, so 1000 of the 2000
        // mB lands at FAR, just before the stone.
        host.run("use");
        assertEquals(1000, held());
        assertEquals("water, fluid water source", block(FAR));

        host.run("setblock 0 64 1 slab");
        // The slab at NEAR is now hit first, and it takes the water as a waterlogged source,
        // emptying the last 1000 mB.
        host.run("use");
        assertEquals(0, held());
        assertEquals("slab, fluid water source", block(NEAR));
    }

    @Test
    void tankTakesWhatItAcceptsAndGivesUpToCapacity() {
        host.run("setblock 0 64 1 tank");
        fill(host, new FluidStack(Fluids.WATER, 3000));
        host.run("use");
        assertEquals(0, held());
        var tank = host.level.m_7702_(NEAR).tank;
        assertEquals(3000, tank.getFluid().getAmount());

        // Adding 7000 to the 3000 already there puts the tank at 10000 mB, so an empty bucket
        // draws its capacity of 4000 and leaves 6000.
        tank.fill(new FluidStack(Fluids.WATER, 7000), FluidAction.EXECUTE);
        host.run("use");
        assertEquals(4000, held());
        assertEquals(6000, tank.getFluid().getAmount());
    }

    @Test
    void pickUpIsRefusedForAnotherFluidOrWithoutABlockOfRoom() {
        host.run("setblock 0 64 1 lava");
        fill(host, new FluidStack(Fluids.WATER, 1000));
        assertEquals(InteractionResult.FAIL, use());
        assertEquals("lava, fluid lava source", block(NEAR));

        host.run("setblock 0 64 1 water");
        fill(host, new FluidStack(Fluids.WATER, 2500));
        assertEquals(InteractionResult.FAIL, use(), "3500 mB held: 500 mB free is less than a block");
        fill(host, new FluidStack(Fluids.WATER, 500));
        // The extra 500 mB brings the bucket to its 4000 mB capacity.
        assertEquals(InteractionResult.FAIL, use(), "full");
        assertEquals("water, fluid water source", block(NEAR));
    }

    @Test
    void pourRules() {
        host.run("setblock 0 64 2 stone");
        fill(host, new FluidStack(Fluids.LAVA, 1500));
        // Captures standard output to read the sound line that the pour prints, and the finally
        // block puts System.out back even if the command throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            host.run("use");
        } finally {
            System.setOut(out);
        }
        // Lava lands at NEAR, just before the stone at FAR, and the sound plays at that block.
        // Only 1000 of the 1500 mB leave the bucket.
        assertTrue(printed.toString().contains("sound item.bucket.empty_lava at 0 64 1"), printed.toString());
        assertEquals(500, held());

        host.run("setblock 0 64 1 air");
        host.run("use");
        assertEquals(500, held(), "less than a block pours nothing");
        assertEquals("air", block(NEAR));

        // A water source is set straight into the level. Aimed at its north face, the face toward
        // the player, useOn passes instead of acting.
        host.level.m_7731_(NEAR, Blocks.WATER.defaultBlockState(), 3);
        UseOnContext onSource = new UseOnContext(host.level, host.player, InteractionHand.MAIN_HAND,
                new BlockHitResult(NEAR, Direction.NORTH));
        assertEquals(InteractionResult.PASS, host.player.mainHand.getItem().m_6225_(onSource));
    }
}
