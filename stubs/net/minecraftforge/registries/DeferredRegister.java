// Stand-in for Forge 47: objects registered under modid:name when their registry event is posted
// on the bus this register is attached to.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final String modid;
    private final List<Consumer<RegisterEvent>> entries = new ArrayList<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // A duplicate name is not refused here; Forge throws on one.
        String id = modid + ":" + name;
        RegistryObject<I> object = new RegistryObject<>(id);
        entries.add(event -> event.entries.put(id, object.value = supplier.get()));
        return object;
    }

    public void register(IEventBus bus) {
        // May be attached to more than one bus here; Forge throws on a second bus.
        bus.addListener(event -> {
            if (event.registry.equals(registry)) {
                entries.forEach(entry -> entry.accept(event));
            }
        });
    }
}
