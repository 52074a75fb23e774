package net.minecraft;

/** Stand-in for Minecraft's SoundEvent (class_3414): a sound by id. */
public final class class_3414 {
    private final class_2960 id;

    public class_3414(class_2960 id) { this.id = id; }

    /** getId */
    public class_2960 method_14833() { return id; }

    @Override public boolean equals(Object o) { return o instanceof class_3414 s && s.id.equals(id); }
    @Override public int hashCode() { return id.hashCode(); }
    @Override public String toString() { return id.toString(); }
}
