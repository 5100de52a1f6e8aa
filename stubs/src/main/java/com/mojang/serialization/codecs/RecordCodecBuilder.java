// Stand-in for Mojang's serialization library (DataFixerUpper): a codec of a record, built from a
// codec and a getter per field and the record's constructor.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Codec.MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(Codec.MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <F1, F2> Group2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new Group2<>(first, second);
        }
    }

    public record Group2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new Codec<>() {
                @Override
                public JsonElement encode(O value) {
                    JsonObject json = new JsonObject();
                    first.write(json, value);
                    second.write(json, value);
                    return json;
                }

                @Override
                public O decode(JsonElement json) {
                    JsonObject object = json.getAsJsonObject();
                    return constructor.apply(first.read(object), second.read(object));
                }
            };
        }
    }

    private void write(JsonObject json, O value) { field.write(json, getter.apply(value)); }

    private F read(JsonObject json) { return field.read(json); }
}
