package net.minecraft;

/** Stand-in for Minecraft's Fluids (class_3612). */
public class class_3612 {
    public static final class_3611 EMPTY = new class_3611();
    /** WATER: ticks every 5 game ticks */
    public static final class_3609 field_15910 = new class_3609(5);
}
