package net.minecraft;

/** Stand-in for Minecraft's ModifiableWorld (class_1945): sets blocks. */
public interface class_1945 {
    /** setBlockState; flags as the game's (ignored here) */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
}
