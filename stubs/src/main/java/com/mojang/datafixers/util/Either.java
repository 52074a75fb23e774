// Stand-in for DataFixerUpper's Either: holds a left or a right value.
package com.mojang.datafixers.util;

import java.util.Optional;
import java.util.function.Consumer;

public final class Either<L, R> {
    private final L left;
    private final R right;

    private Either(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null);
    }

    public Optional<L> left() {
        return Optional.ofNullable(left);
    }

    /**
     * No factory makes a right value in this stub, so this is always empty, unlike
     * DataFixerUpper's Either, which has Either.right.
     */
    public Optional<R> right() {
        return Optional.ofNullable(right);
    }

    public Either<L, R> ifLeft(Consumer<? super L> action) {
        if (left != null) action.accept(left);
        return this;
    }

    public Either<L, R> ifRight(Consumer<? super R> action) {
        if (right != null) action.accept(right);
        return this;
    }
}
