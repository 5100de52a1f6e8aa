// Stand-in for Celestisynth: the visual effects the code names.
package com.aqutheseal.celestisynth.common.registry;

import java.util.function.Supplier;

public class CSVisualTypes {
    public record CSVisualType(String name) {}

    public static final Supplier<CSVisualType> BREEZEBREAKER_SLASH = visual("breezebreaker_slash");
    public static final Supplier<CSVisualType> BREEZEBREAKER_SLASH_INVERTED = visual("breezebreaker_slash_inverted");
    public static final Supplier<CSVisualType> BREEZEBREAKER_WHEEL = visual("breezebreaker_wheel");

    private static Supplier<CSVisualType> visual(String name) {
        CSVisualType type = new CSVisualType(name);
        return () -> type;
    }
}
