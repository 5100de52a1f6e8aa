// Stand-in for Mojang's serialization library (DataFixerUpper): a codec of a record, built from a
// codec and a getter per field and the record's constructor.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <F1, F2> Group2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new Group2<>();
        }
    }

    public static final class Group2<O, F1, F2> {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) { return new Codec<>() {}; }
    }
}
