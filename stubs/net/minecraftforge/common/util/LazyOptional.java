// Stand-in for Forge 47: a capability that may be absent.
package net.minecraftforge.common.util;

import java.util.function.Consumer;

public final class LazyOptional<T> {
    private static final LazyOptional<Object> EMPTY = new LazyOptional<>(null);

    private final T value;

    private LazyOptional(T value) {
        this.value = value;
    }

    /**
     * Takes the value itself; Forge's version takes a supplier that it resolves lazily.
     */
    public static <T> LazyOptional<T> of(T value) {
        return new LazyOptional<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
