// Stand-in for DataFixerUpper's record codec builder: named fields with getters, joined into one JSON object codec.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    final MapCodec<F> field;
    final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static final class Mu<O> {
    }

    public static final class Instance<O> {
        /**
         * Only one- and two-field groups exist here; DataFixerUpper offers many more arities.
         */
        public <T1> Products.P1<Mu<O>, T1> group(RecordCodecBuilder<O, T1> a) { return new Products.P1<>(List.of(a)); }
        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) { return new Products.P2<>(List.of(a, b)); }
    }

    private record Built<O>(List<RecordCodecBuilder<?, ?>> fields, Function<Object[], O> factory) implements App<Mu<O>, O> {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <F, R> App<F, R> built(List<RecordCodecBuilder<?, ?>> fields, Function<Object[], R> factory) {
        return (App) new Built<>(fields, factory);
    }

    /**
     * Decoding throws on a missing field rather than returning an error result as DataFixerUpper
     * does.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        Built<O> built = (Built<O>) (Object) builder.apply(new Instance<>());
        return Codec.of(value -> {
            JsonObject json = new JsonObject();
            for (RecordCodecBuilder f : built.fields) f.field.encode(f.getter.apply(value), json);
            return json;
        }, json -> {
            Object[] args = new Object[built.fields.size()];
            for (int i = 0; i < args.length; i++) args[i] = built.fields.get(i).field.decode(json.getAsJsonObject());
            return built.factory.apply(args);
        });
    }
}
