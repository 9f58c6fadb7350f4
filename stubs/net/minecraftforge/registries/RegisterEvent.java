// Stand-in for Forge 47: the event that fills one registry; its entries by id, in order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegisterEvent {
    public final ResourceKey<?> registry;
    public final Map<String, Object> entries = new LinkedHashMap<>();

    public RegisterEvent(ResourceKey<?> registry) {
        this.registry = registry;
    }
}
