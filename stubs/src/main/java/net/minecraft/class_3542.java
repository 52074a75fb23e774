package net.minecraft;

import java.util.*;
import java.util.function.Supplier;
import com.mojang.serialization.*;

/** Stand-in for Minecraft's StringIdentifiable (class_3542): a value with a lower-case name, and the enum codec by name. */
public interface class_3542 {
    /** asString */
    String method_15434();

    /** createCodec */
    static <E extends Enum<E> & class_3542> class_7292<E> method_28140(Supplier<E[]> values) { return new class_7292<>(values.get()); }

    /** Stand-in for StringIdentifiable.EnumCodec (class_3542$class_7292): reads and writes an enum by its asString name. */
    final class class_7292<E extends Enum<E> & class_3542> implements Codec<E> {
        private final Map<String, E> byName = new LinkedHashMap<>();

        class_7292(E[] values) { for (E e : values) byName.put(e.method_15434(), e); }

        public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(s -> {
                E e = byName.get(s);
                return e != null ? DataResult.success(e) : DataResult.error(() -> "Unknown element name: " + s + " (one of " + byName.keySet() + ")");
            });
        }

        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E value) { return DataResult.success(ops.createString(value.method_15434())); }
    }
}
