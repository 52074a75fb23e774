package net.minecraft;

import java.util.*;
import java.util.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stand-in for Minecraft's Registry (class_2378): values by id, each a Reference carrying the tags read from data. */
public interface class_2378<T> {
    class_5321<? extends class_2378<T>> getKey();

    /** getId: null for a value never registered */
    class_2960 method_10221(T value);

    /** The value registered under the id, or null. */
    T get(class_2960 id);

    /** getEntry by key */
    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    /** getEntry of a value: its Reference, or a direct entry when unregistered */
    class_6880<T> method_47983(T value);

    Stream<class_6880.class_6883<T>> streamEntries();

    /** register: adds the value under the id (a later value for the same id takes the id over) */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        ((SimpleRegistry<V>) registry).add(id, value);
        return value;
    }

    /** The plain registry behind every registry of the stand-in. */
    final class SimpleRegistry<T> implements class_7922<T> {
        private final class_5321<? extends class_2378<T>> key;
        private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
        private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

        public SimpleRegistry(class_5321<? extends class_2378<T>> key) { this.key = key; }

        synchronized class_6880.class_6883<T> add(class_2960 id, T value) {
            class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
            byId.put(id, ref);
            byValue.put(value, ref);
            return ref;
        }

        public class_5321<? extends class_2378<T>> getKey() { return key; }
        public class_2960 method_10221(T value) {
            class_6880.class_6883<T> ref = byValue.get(value);
            return ref == null ? null : ref.registryKey().getValue();
        }
        public T get(class_2960 id) {
            class_6880.class_6883<T> ref = byId.get(id);
            return ref == null ? null : ref.comp_349();
        }
        public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> k) { return Optional.ofNullable(byId.get(k.getValue())); }
        public class_6880<T> method_47983(T value) {
            class_6880.class_6883<T> ref = byValue.get(value);
            return ref != null ? ref : new class_6880.class_6881<>(value);
        }
        public Stream<class_6880.class_6883<T>> streamEntries() { return List.copyOf(byId.values()).stream(); }

        /** Replaces every tag of this registry with the tag files given (id -> {"values": [...]}). */
        synchronized void loadTags(Map<class_2960, JsonElement> files) {
            Map<class_2960, Set<class_6880.class_6883<T>>> done = new HashMap<>();
            for (class_2960 id : files.keySet()) resolve(id, files, done, new HashSet<>());
            for (class_6880.class_6883<T> ref : byValue.values()) ref.tags = new HashSet<>();
            done.forEach((id, members) -> {
                if (members == null) return;
                class_6862<T> tag = class_6862.method_40092(key, id);
                for (class_6880.class_6883<T> ref : members) ref.tags.add(tag);
            });
        }

        /** A tag's members, following #references; null when it is absent, cyclic or names what does not exist. */
        private Set<class_6880.class_6883<T>> resolve(class_2960 id, Map<class_2960, JsonElement> files,
                                                     Map<class_2960, Set<class_6880.class_6883<T>>> done, Set<class_2960> visiting) {
            if (done.containsKey(id)) return done.get(id);
            if (!files.containsKey(id) || !visiting.add(id)) return null;
            Set<class_6880.class_6883<T>> members = new LinkedHashSet<>();
            List<String> missing = new ArrayList<>();
            try {
                for (JsonElement e : files.get(id).getAsJsonObject().getAsJsonArray("values")) {
                    String name = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                    boolean required = !(e.isJsonObject() && e.getAsJsonObject().has("required"))
                            || ((JsonObject) e).get("required").getAsBoolean();
                    boolean isTag = name.startsWith("#");
                    class_2960 ref = class_2960.method_12829(isTag ? name.substring(1) : name);
                    Set<class_6880.class_6883<T>> found = ref == null ? null
                            : isTag ? resolve(ref, files, done, visiting) : Optional.ofNullable(byId.get(ref)).map(Set::of).orElse(null);
                    if (found != null) members.addAll(found);
                    else if (required) missing.add(name);
                }
            } catch (RuntimeException ex) {
                missing.add("(unreadable: " + ex.getMessage() + ")");
            }
            visiting.remove(id);
            if (!missing.isEmpty()) {
                System.out.println("[tags] Couldn't load tag " + id + " of " + key.getValue() + " as it is missing: " + missing);
                members = null;
            }
            done.put(id, members);
            return members;
        }
    }
}
