/*
 * Chunk coordinates come from block x and z shifted right by four.
 */
package net.minecraft;

/** Stand-in for Minecraft's ChunkPos (class_1923): the 16x16 column a block lies in. */
public class class_1923 {
    public final int field_9181, field_9180; // x, z

    public class_1923(int x, int z) { field_9181 = x; field_9180 = z; }
    public class_1923(class_2338 p) { this(p.method_10263() >> 4, p.method_10260() >> 4); }

    public int getStartX() { return field_9181 << 4; }
    public int getStartZ() { return field_9180 << 4; }

    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
    @Override public int hashCode() { return 1664525 * field_9181 + 1013904223 ^ 1664525 * (field_9180 ^ -559038737) + 1013904223; }
    @Override public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
