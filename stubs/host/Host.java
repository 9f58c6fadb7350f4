// Stand-in host for Minecraft 1.20.1 with Forge: loads the mod as the game does, then runs
// right-clicks in a tiny world from commands typed on standard input.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    static final String MAIN_CLASS = "cn.lanvovik.ccfs_super_bucket.CreateFluidStuffAddon";
    static final Map<String, BlockState> BLOCKS = Map.of(
            "air", Blocks.AIR.defaultBlockState(),
            "stone", Blocks.STONE.defaultBlockState(),
            "grass", Blocks.GRASS.defaultBlockState(),
            "water", Blocks.WATER.defaultBlockState(),
            "flowing_water", new BlockState(Blocks.WATER, Fluids.WATER.flowing()),
            "lava", Blocks.LAVA.defaultBlockState(),
            "slab", Blocks.SLAB.defaultBlockState(),
            "tank", Blocks.TANK.defaultBlockState());

    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player();
    public final Map<String, Object> items;
    public final Map<String, Object> tabs;
    private final JsonObject lang;

    public Host(Path gameDir) throws Exception {
        Config modsToml = new TomlParser().parse(resource("META-INF/mods.toml"));
        String modId = modsToml.<List<Config>>get("mods").get(0).get("modId");
        Class<?> main = Class.forName(MAIN_CLASS);
        String annotated = main.getAnnotation(Mod.class).value();
        if (!modId.equals(annotated)) {
            throw new IllegalStateException("mods.toml names " + modId + ", but " + MAIN_CLASS + " is @Mod " + annotated);
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        main.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        System.out.println("loaded mod " + modId + " (" + MAIN_CLASS + ")");

        for (ModConfig config : context.configs) {
            Path file = gameDir.resolve("config").resolve(config.fileName());
            config.spec().load(file);
            for (ForgeConfigSpec.IntValue value : config.spec().values) {
                System.out.println("config " + file + ": " + value.path + " = " + value.get());
            }
        }

        items = post(context, Registries.ITEM);
        tabs = post(context, Registries.f_279569_);
        lang = JsonParser.parseReader(resource("assets/" + modId + "/lang/en_us.json")).getAsJsonObject();

        items.values().forEach(item -> System.out.println("item " + name((Item) item) + ": max stack "
                + ((Item) item).maxStackSize));
        tabs.forEach((id, object) -> {
            CreativeModeTab tab = (CreativeModeTab) object;
            List<ItemStack> contents = new ArrayList<>();
            // Lists a tab's contents by calling its generator with null parameters, where
            // Minecraft passes display parameters.
            tab.displayItems.accept(null, item -> contents.add(new ItemStack(item)));
            System.out.println("tab " + id + ": title " + text(tab.title) + ", icon " + name(tab.icon.get().getItem())
                    + ", contents " + contents.stream().map(stack -> name(stack.getItem())).toList());
            // Puts the first listed item in the player's hand, which the game never does on load.
            // With several tabs, the last tab's item wins.
            player.mainHand = contents.get(0);
        });
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                host.run(line);
            } catch (RuntimeException e) {
                System.out.println("error in '" + line + "': " + e);
            }
        }
    }

    public void run(String line) {
        String[] args = line.trim().split("\\s+");
        switch (args[0]) {
            case "setblock" -> {
                BlockState state = BLOCKS.get(args[4]);
                if (state == null) {
                    throw new IllegalArgumentException("unknown block " + args[4] + ", known: " + BLOCKS.keySet());
                }
                level.m_7731_(pos(args), state, 3);
            }
            case "tp" -> {
                player.eye = pos(args);
                player.facing = Direction.valueOf(args[4].toUpperCase());
            }
            case "use" -> use();
            case "tooltip" -> {
                ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
                List<Component> lines = new ArrayList<>();
                stack.getItem().m_7373_(stack, level, lines, TooltipFlag.NORMAL);
                lines.forEach(component -> System.out.println("[" + component.style + "] " + text(component)));
            }
            case "block" -> {
                BlockPos pos = pos(args);
                System.out.println("block " + pos + ": " + level.m_8055_(pos));
                BlockEntity blockEntity = level.m_7702_(pos);
                if (blockEntity != null) {
                    System.out.println("tank: " + fluid(blockEntity.tank.getFluid()));
                }
            }
            default -> throw new IllegalArgumentException("unknown command " + args[0]
                    + "; commands: setblock X Y Z BLOCK, tp X Y Z FACING, use, tooltip, block X Y Z");
        }
    }

    /** A right-click as the game does it: useOn for the block in the crosshair, else use. */
    private void use() {
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        BlockHitResult hit = level.clip(player, ClipContext.Fluid.NONE);
        InteractionResult result = InteractionResult.PASS;
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            result = stack.getItem().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, hit));
            System.out.println("useOn " + hit.m_82425_() + " " + hit.m_82434_() + ": " + result);
        }
        // Falls back to use whenever useOn does not consume the action, a FAIL included. Minecraft
        // stops after a FAIL from useOn, and it lets the clicked block react before the item's
        // useOn.
        if (!result.m_19077_()) {
            InteractionResultHolder<ItemStack> held = stack.getItem().m_7203_(level, player, InteractionHand.MAIN_HAND);
            player.mainHand = held.object();
            System.out.println("use: " + held.result());
        }
        System.out.println("held: " + fluid(FluidUtil.getFluidContained(player.mainHand).orElse(FluidStack.EMPTY)));
    }

    private Map<String, Object> post(FMLJavaModLoadingContext context, ResourceKey<?> registry) {
        RegisterEvent event = new RegisterEvent(registry);
        context.getModEventBus().post(event);
        return event.entries;
    }

    private static BlockPos pos(String[] args) {
        return new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
    }

    private static Reader resource(String name) {
        return new InputStreamReader(Host.class.getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    public String text(Component component) {
        return component.translatable && lang.has(component.text) ? lang.get(component.text).getAsString() : component.text;
    }

    private String name(Item item) {
        String id = items.entrySet().stream().filter(entry -> entry.getValue() == item)
                .map(Map.Entry::getKey).findFirst().orElse("?");
        return id + " (" + text(Component.m_237115_("item." + id.replace(':', '.'))) + ")";
    }

    private String fluid(FluidStack fluid) {
        return fluid.getAmount() + " mB" + (fluid.isEmpty() ? "" : " " + text(fluid.getDisplayName()));
    }
}
