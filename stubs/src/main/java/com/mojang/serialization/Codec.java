// Stand-in for Mojang's serialization library (DataFixerUpper): a two-way conversion between a
// value and its JSON form.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);

    /** Host side: the JSON form of the value. */
    JsonElement encode(A value);

    /** Host side: the value read back from its JSON form. */
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) { return encoder.apply(value); }

            @Override
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    /** A codec of the value under one key of a JSON object. */
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }

    /** The value stored under a key of an object. */
    final class MapCodec<A> {
        private final String name;
        private final Codec<A> codec;

        MapCodec(String name, Codec<A> codec) {
            this.name = name;
            this.codec = codec;
        }

        public <O> com.mojang.serialization.codecs.RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
            return new com.mojang.serialization.codecs.RecordCodecBuilder<>(this, getter);
        }

        public void write(JsonObject json, A value) { json.add(name, codec.encode(value)); }

        public A read(JsonObject json) { return codec.decode(json.get(name)); }
    }
}
