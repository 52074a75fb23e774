package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's BlockRotation (class_2470): the four quarter turns about the vertical. */
public enum class_2470 {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** randomRotationOrder: all four, shuffled by the random */
    public static List<class_2470> method_16547(class_5819 random) {
        List<class_2470> all = new ArrayList<>(List.of(values()));
        for (int i = all.size() - 1; i > 0; i--) Collections.swap(all, i, random.method_43048(i + 1));
        return all;
    }
}
