package net.minecraft;

/** Stand-in for Minecraft's Stats (class_3468): custom statistics by id. */
public class class_3468 {
    /** TALKED_TO_VILLAGER */
    public static final class_2960 field_15384 = class_2960.method_60656("talked_to_villager");
}
