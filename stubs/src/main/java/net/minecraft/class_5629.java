package net.minecraft;

/** Stand-in for Minecraft's PlayerAssociatedNetworkHandler (class_5629). */
public interface class_5629 {
    /** getPlayer */
    class_3222 method_32311();
}
