package net.minecraft;

/** Stand-in for Minecraft's DoubleBlockHalf (class_2756): a door's upper or lower block. */
public enum class_2756 implements class_3542 {
    UPPER, LOWER;
    public String method_15434() { return name().toLowerCase(); }
}
