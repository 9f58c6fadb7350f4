/*
 * Checks the mod as the host loads it into a fresh temporary game folder: the item and creative
 * tab it registers, the config file it writes and reads back, and the lines its bucket adds to a
 * tooltip. Each Host built on the same folder reads the config file that the previous one left
 * there, so the order of loads within a test matters. The bucket is in the main hand because the
 * host puts a tab's first listed item there, and both helpers rely on that.
 */
package cn.lanvovik.ccfs_super_bucket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.ccfs_super_bucket.item.EnhancedBucketItem;
import host.Host;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loading, config and tooltip: the mod as the host loads it. */
class LoadTest {
    @TempDir
    Path gameDir;

    /**
     * Calls the held item's hover-text method directly, so the tests get the Component objects
     * with their styles rather than printed text.
     */
    static List<Component> tooltip(Host host) {
        List<Component> lines = new ArrayList<>();
        host.player.mainHand.getItem().m_7373_(host.player.mainHand, host.level, lines, TooltipFlag.NORMAL);
        return lines;
    }

    /**
     * Returns the amount the held bucket accepted. The stack must have a fluid handler, since
     * orElse(null) would leave nothing to call fill on.
     */
    static int fill(Host host, FluidStack fluid) {
        return FluidUtil.getFluidHandler(host.player.mainHand).orElse(null).fill(fluid, FluidAction.EXECUTE);
    }

    @Test
    void loadingRegistersTheBucketAndItsTab() throws Exception {
        Host host = new Host(gameDir);
        Item bucket = (Item) host.items.get("ccfs_super_bucket:enhanced_bucket");
        assertInstanceOf(EnhancedBucketItem.class, bucket);
        // The bucket stacks only one at a time, not the default of 64.
        assertEquals(1, bucket.maxStackSize);
        assertEquals("Enhanced Andesite Bucket", host.text(Component.m_237115_("item.ccfs_super_bucket.enhanced_bucket")));

        CreativeModeTab tab = (CreativeModeTab) host.tabs.get("ccfs_super_bucket:main");
        assertEquals("creativetab.ccfs_super_bucket.main", tab.title.text);
        assertEquals("Super Bucket", host.text(tab.title));
        assertSame(bucket, tab.icon.get().getItem());
        assertSame(bucket, host.player.mainHand.getItem(), "the tab's contents are put in the hand");
    }

    @Test
    void configFileSetsTheCapacity() throws Exception {
        new Host(gameDir);
        Path file = gameDir.resolve("config/ccfs_super_bucket-common.toml");
        String written = Files.readString(file);
        // The first load writes the default capacity of 4000 with its comment, and the file's text
        // is shown if this check fails.
        assertTrue(written.contains("capacity = 4000") && written.contains("#Capacity of the enhanced"), written);

        Files.writeString(file, "[general]\ncapacity = 6000\n");
        Host host = new Host(gameDir);
        // Offered 10000 mB, a bucket with a capacity of 6000 takes 6000, and the second tooltip
        // line then reads full.
        assertEquals(6000, fill(host, new FluidStack(Fluids.WATER, 10000)));
        assertEquals("6000mB / 6000mB", tooltip(host).get(1).text);

        Files.writeString(file, "[general]\ncapacity = 20000\n");
        new Host(gameDir);
        // A capacity of 20000 does not survive loading, because the file is rewritten with 10000.
        assertTrue(Files.readString(file).contains("capacity = 10000"));
    }

    @Test
    void tooltipShowsEmptyOrFluidAndAmount() throws Exception {
        Host host = new Host(gameDir);
        Component empty = tooltip(host).get(0);
        assertEquals("tooltip.ccfs_super_bucket.empty", empty.text);
        assertEquals(ChatFormatting.GRAY, empty.style);

        fill(host, new FluidStack(Fluids.WATER, 2000));
        List<Component> filled = tooltip(host);
        assertEquals("block.minecraft.water", filled.get(0).text);
        assertEquals(ChatFormatting.GOLD, filled.get(0).style);
        // The amount is shown against the default capacity of 4000, as amount mB / capacity mB.
        assertEquals("2000mB / 4000mB", filled.get(1).text);
        assertEquals(ChatFormatting.WHITE, filled.get(1).style);
    }
}
