package net.minecraft;

/** Stand-in for Minecraft's CommandSource (class_2172): a source's permission check. */
public interface class_2172 {
    /** hasPermissionLevel */
    boolean method_9259(int level);
}
