package net.minecraft;

/** Stand-in for Minecraft's Item (class_1792): a kind of item, known by its registry id. */
public class class_1792 {
    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }
}
