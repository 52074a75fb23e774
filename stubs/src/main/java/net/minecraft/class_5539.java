package net.minecraft;

/** Stand-in for Minecraft's HeightLimitView: plain host stand-in. */
public interface class_5539 {

}
