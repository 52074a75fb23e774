package net.minecraft;

/** Stand-in for Minecraft's GlobalPos (class_4208): a position in a named world. */
public record class_4208(class_5321<class_1937> comp_2207, class_2338 comp_2208) {
    public static class_4208 method_19443(class_5321<class_1937> dimension, class_2338 pos) { return new class_4208(dimension, pos); }
}
