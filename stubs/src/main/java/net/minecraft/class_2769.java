package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Property (class_2769): a named block-state property and its values (the first is the default). */
public abstract class class_2769<T extends Comparable<T>> {
    public final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) { this.name = name; this.values = List.copyOf(values); }

    public List<T> getValues() { return values; }
    /** The value's name in a state's text. */
    public String name(T value) { return value instanceof class_3542 s ? s.method_15434() : String.valueOf(value); }

    @Override public String toString() { return name; }
}
