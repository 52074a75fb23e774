// Stand-in for DataFixerUpper's Codec: decodes (parse) and encodes (encodeStart) one value through a DynamicOps,
// with the primitive codecs and the combinators the mod and the other stand-ins use.
package com.mojang.serialization;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    Codec<String> STRING = new Primitive<>(0);
    Codec<Boolean> BOOL = new Primitive<>(1);
    Codec<Integer> INT = new Primitive<>(2);
    Codec<Long> LONG = new Primitive<>(3);

    static Codec<Integer> intRange(int min, int max) {
        return INT.comapFlatMap(i -> i >= min && i <= max ? DataResult.success(i)
                : DataResult.error(() -> i + " is outside " + min + ".." + max), i -> i);
    }

    /** Decodes every entry; the error names each bad entry, and the good ones stay as the partial result. */
    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getList(input).flatMap(in -> {
                    List<A> good = new ArrayList<>();
                    List<String> errors = new ArrayList<>();
                    for (int i = 0; i < in.size(); i++) {
                        int at = i;
                        self.parse(ops, in.get(i)).resultOrPartial(e -> errors.add("entry " + at + ": " + e)).ifPresent(good::add);
                    }
                    return errors.isEmpty() ? DataResult.success(List.copyOf(good))
                            : DataResult.error(() -> String.join("; ", errors), List.copyOf(good));
                });
            }

            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> value) {
                DataResult<List<T>> out = DataResult.success(new ArrayList<>());
                for (A a : value) out = out.flatMap(l -> self.encodeStart(ops, a).map(t -> { l.add(t); return l; }));
                return out.map(ops::createList);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(to);
            }

            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) {
                return self.encodeStart(ops, from.apply(value));
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new Field<>(this, name, o -> o.map(DataResult::success)
                .orElseGet(() -> DataResult.error(() -> "field '" + name + "' is missing")), Optional::of);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new Field<>(this, name, DataResult::success, o -> o);
    }

    /**
     * Encoding always writes the field in this stub, even when the value equals fallback;
     * DataFixerUpper's optionalFieldOf with a default leaves such a field out.
     */
    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return new Field<>(this, name, o -> DataResult.success(o.orElse(fallback)), Optional::of);
    }

    /**
     * An object whose field typeKey decodes, through this codec, to a type; the type's MapCodec then reads
     * the same object. A null MapCodec means the type is unknown.
     */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new MapCodec<E>() {
            public <T> DataResult<E> decode(DynamicOps<T> ops, Map<String, T> input) {
                T key = input.get(typeKey);
                if (key == null) return DataResult.error(() -> "field '" + typeKey + "' is missing");
                return self.parse(ops, key).mapError(e -> "field '" + typeKey + "': " + e).flatMap(a -> {
                    MapCodec<? extends E> c = codec.apply(a);
                    return c == null ? DataResult.error(() -> "unknown " + typeKey + " " + a) : c.decode(ops, input).map(e -> e);
                });
            }

            @SuppressWarnings("unchecked")
            public <T> DataResult<Map<String, T>> encode(E value, DynamicOps<T> ops, Map<String, T> into) {
                A a = type.apply(value);
                MapCodec<E> c = (MapCodec<E>) codec.apply(a);
                return self.encodeStart(ops, a).flatMap(t -> { into.put(typeKey, t); return c.encode(value, ops, into); });
            }
        }.codec();
    }
}

/** STRING, BOOL, INT and LONG: each checks the serialized type, and INT/LONG that the number is whole and fits. */
final class Primitive<A> implements Codec<A> {
    private final int kind;

    Primitive(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return (DataResult<A>) switch (kind) {
            case 0 -> ops.getStringValue(input);
            case 1 -> ops.getBooleanValue(input);
            // INT and LONG here reject a fraction or a number too large for the type, for example
            // 2.5 or 3000000000 for INT, where DataFixerUpper's primitive codecs take
            // Number.intValue or longValue and truncate.
            default -> ops.getNumberValue(input).flatMap(n -> {
                try {
                    BigDecimal d = new BigDecimal(n.toString());
                    return DataResult.success(kind == 2 ? (Object) d.intValueExact() : (Object) d.longValueExact());
                } catch (ArithmeticException | NumberFormatException e) {
                    return DataResult.error(() -> n + " is not a whole number" + (kind == 2 ? " of int size" : " of long size"));
                }
            });
        };
    }

    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return DataResult.success(value instanceof String s ? ops.createString(s)
                : value instanceof Boolean b ? ops.createBoolean(b) : ops.createNumeric((Number) value));
    }
}

/** A named field of an object: to turns what was found (or nothing) into the value, from turns it back. */
final class Field<A, R> extends MapCodec<R> {
    private final Codec<A> codec;
    private final String name;
    private final Function<Optional<A>, DataResult<R>> to;
    private final Function<R, Optional<A>> from;

    Field(Codec<A> codec, String name, Function<Optional<A>, DataResult<R>> to, Function<R, Optional<A>> from) {
        this.codec = codec;
        this.name = name;
        this.to = to;
        this.from = from;
    }

    public <T> DataResult<R> decode(DynamicOps<T> ops, Map<String, T> input) {
        T value = input.get(name);
        return (value == null ? DataResult.success(Optional.<A>empty())
                : codec.parse(ops, value).mapError(e -> "field '" + name + "': " + e).map(Optional::of)).flatMap(to);
    }

    public <T> DataResult<Map<String, T>> encode(R value, DynamicOps<T> ops, Map<String, T> into) {
        Optional<A> held = from.apply(value);
        return held.isEmpty() ? DataResult.success(into)
                : codec.encodeStart(ops, held.get()).map(t -> { into.put(name, t); return into; });
    }
}
