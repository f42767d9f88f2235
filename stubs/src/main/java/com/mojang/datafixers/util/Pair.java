// Stand-in for Mojang's DataFixerUpper.
package com.mojang.datafixers.util;

import java.util.function.Function;

/**
 * As a record this stub also has first() and second() accessors; DataFixerUpper's Pair is a plain
 * class read through getFirst() and getSecond().
 */
public record Pair<F, S>(F first, S second) {
    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first, second);
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    public <S2> Pair<F, S2> mapSecond(Function<? super S, ? extends S2> function) {
        return of(first, function.apply(second));
    }
}
