package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's Brain (class_4095): a mob's memories, by memory module type. */
public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Object> memories = new HashMap<>();

    public void method_18875(class_4140<?> type) { memories.remove(type); }

    /** Remembers the value; null forgets. */
    public <U> void method_18878(class_4140<U> type, U value) {
        if (value == null) memories.remove(type);
        else memories.put(type, value);
    }

    public boolean method_18896(class_4140<?> type) { return memories.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> method_18904(class_4140<U> type) { return Optional.ofNullable((U) memories.get(type)); }
}
