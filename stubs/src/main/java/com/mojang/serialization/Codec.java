// Stand-in for Mojang's serialization library (DataFixerUpper): a value's codec, built from a codec per field.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Float> FLOAT = new Codec<>() {};

    /** A codec of the value under one key of a JSON object. */
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(); }

    /** The value stored under a key of an object. */
    final class MapCodec<A> {
        public <O> com.mojang.serialization.codecs.RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
            return new com.mojang.serialization.codecs.RecordCodecBuilder<>();
        }
    }
}
