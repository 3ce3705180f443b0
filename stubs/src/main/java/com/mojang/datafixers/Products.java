// Stand-in for DataFixerUpper's field groups that a record codec is applied to.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Products {
    final class P1<F, T1> {
        final List<RecordCodecBuilder<?, ?>> fields;
        public P1(List<RecordCodecBuilder<?, ?>> fields) { this.fields = fields; }

        public <T2, T3> P3<F, T1, T2, T3> and(P2<F, T2, T3> next) {
            List<RecordCodecBuilder<?, ?>> all = new ArrayList<>(fields);
            all.addAll(next.fields);
            return new P3<>(all);
        }

        /**
         * The instance argument is ignored here; DataFixerUpper's product maps its fields through
         * it.
         */
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Object instance, Function<T1, R> fn) {
            return RecordCodecBuilder.built(fields, a -> fn.apply((T1) a[0]));
        }
    }

    final class P2<F, T1, T2> {
        final List<RecordCodecBuilder<?, ?>> fields;
        public P2(List<RecordCodecBuilder<?, ?>> fields) { this.fields = fields; }
    }

    final class P3<F, T1, T2, T3> {
        final List<RecordCodecBuilder<?, ?>> fields;
        public P3(List<RecordCodecBuilder<?, ?>> fields) { this.fields = fields; }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Object instance, Function3<T1, T2, T3, R> fn) {
            return RecordCodecBuilder.built(fields, a -> fn.apply((T1) a[0], (T2) a[1], (T3) a[2]));
        }
    }
}
