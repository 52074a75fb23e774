package net.minecraft;

/** Stand-in for Minecraft's ParticleTypes (class_2398). */
public class class_2398 {
    /** NOTE */
    public static final class_2400 field_11224 = new class_2400(class_2960.method_60656("note"));
}
