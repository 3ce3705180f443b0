// Stand-in for DataFixerUpper's Codec: turns a value into JSON (Gson) and back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;

/**
 * Encodes directly to Gson JSON and decodes without error results, unlike DataFixerUpper's
 * DynamicOps-based codec.
 */
public interface Codec<A> {
    JsonElement encode(A value);
    A decode(JsonElement json);

    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), json -> to.apply(decode(json)));
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
