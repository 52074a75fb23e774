// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): the map codecs of conditions, actions
// or values by id, and the codec reading {"type": "<id>", ...} through the one registered (an
// unregistered id is reported as an unknown type).
package net.jalvoto.rpgdialogue.dialogue;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

final class Typed<E> implements Codec<E> {
    private final Map<class_2960, MapCodec<? extends E>> codecs = new HashMap<>();
    private final Codec<E> dispatched;

    Typed(Function<E, MapCodec<? extends E>> codecOf) {
        dispatched = class_2960.field_25139.dispatch("type", (E value) -> codecs.entrySet().stream()
                .filter(entry -> entry.getValue() == codecOf.apply(value))
                .map(Map.Entry::getKey).findFirst().orElseThrow(), codecs::get);
    }

    void register(class_2960 id, MapCodec<? extends E> codec) {
        codecs.put(id, codec);
    }

    public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
        return dispatched.parse(ops, input);
    }

    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E value) {
        return dispatched.encodeStart(ops, value);
    }
}
