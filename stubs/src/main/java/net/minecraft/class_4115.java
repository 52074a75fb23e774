package net.minecraft;

/** Stand-in for Minecraft's LookTarget (class_4115): what a mob looks at. */
public interface class_4115 {
    /** isSeenBy */
    boolean method_18990(class_1309 observer);
}
