package net.minecraft;

/** Stand-in for Minecraft's Profiler (class_3695): measures nothing. */
public interface class_3695 {
    class_3695 NONE = new class_3695() {};
}
