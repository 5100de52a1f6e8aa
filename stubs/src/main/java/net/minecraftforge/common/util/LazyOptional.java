// Stand-in for Forge (host): a capability value that may be absent, made when first asked for.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }

    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public Optional<T> resolve() {
        if (supplier == null) return Optional.empty();
        // A null from the supplier gives an empty result here, and the supplier is asked again
        // next time; Forge throws IllegalStateException instead.
        if (value == null) value = supplier.get();
        return Optional.ofNullable(value);
    }

    public boolean isPresent() { return resolve().isPresent(); }

    public void ifPresent(Consumer<? super T> consumer) { resolve().ifPresent(consumer); }

    public T orElse(T other) { return resolve().orElse(other); }
}
