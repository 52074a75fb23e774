package net.minecraft;

/** Stand-in for Minecraft's HeightLimitView (class_5539): a world's height span, passed as a type only. */
public interface class_5539 {
}
