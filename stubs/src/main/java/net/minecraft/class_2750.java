package net.minecraft;

/** Stand-in for Minecraft's DoorHinge (class_2750). */
public enum class_2750 implements class_3542 {
    LEFT, RIGHT;
    public String method_15434() { return name().toLowerCase(); }
}
