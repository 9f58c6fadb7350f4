// Stand-in for Forge 47: a registered object, present once its registry event has run.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    private final String id;
    T value;

    RegistryObject(String id) {
        this.id = id;
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + id);
        }
        return value;
    }
}
