package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's State (class_2688): an owner plus a value for each of its properties. */
public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> values;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    protected abstract S create(Map<class_2769<?>, Comparable<?>> values);

    /** get: throws for a property the owner does not have */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }

    /** with: the state with one property changed */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.getValues().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        // Builds a new state on every call, even when the value is unchanged; Minecraft returns
        // the same state for an unchanged value and otherwise a shared instance from a precomputed
        // table, so its states can be compared with ==.
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return create(changed);
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_2688<?, ?> s && s.getClass() == getClass() && s.owner == owner && s.values.equals(values);
    }
    @Override public int hashCode() { return System.identityHashCode(owner) * 31 + values.hashCode(); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public String toString() {
        StringJoiner props = new StringJoiner(",", "[", "]");
        values.forEach((p, v) -> props.add(p.name + "=" + ((class_2769) p).name((Comparable) v)));
        return owner + (values.isEmpty() ? "" : props.toString());
    }
}
