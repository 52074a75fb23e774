package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's RegistryEntry (class_6880): a value, registered (a Reference with tags) or direct. */
public interface class_6880<T> {
    /** value */
    T comp_349();
    /** isIn: whether the entry's registry lists it in the tag (as last read from data) */
    boolean method_40220(class_6862<T> tag);
    /** getIdAsString */
    String method_55840();

    /** Stand-in for RegistryEntry.Direct (class_6880$class_6881): a value outside any registry. */
    record class_6881<T>(T comp_349) implements class_6880<T> {
        public boolean method_40220(class_6862<T> tag) { return false; }
        public String method_55840() { return "[unregistered]"; }
    }

    /** Stand-in for RegistryEntry.Reference (class_6880$class_6883): a registered value, its key and its tags. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;
        Set<class_6862<T>> tags = Set.of();

        public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }

        public class_5321<T> registryKey() { return key; }
        public T comp_349() { return value; }
        public boolean method_40220(class_6862<T> tag) { return tags.contains(tag); }
        public String method_55840() { return key.getValue().toString(); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
