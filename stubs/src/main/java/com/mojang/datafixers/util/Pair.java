// Stand-in for DataFixerUpper's Pair: two values.
package com.mojang.datafixers.util;

public final class Pair<F, S> {
    private final F first;

    private Pair(F first) {
        this.first = first;
    }

    /**
     * The second value is dropped here, unlike DataFixerUpper's Pair, which keeps it.
     */
    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first);
    }

    public F getFirst() {
        return first;
    }
}
