package net.minecraft;

/** Stand-in for Minecraft's Inventory (class_1263): numbered slots of item stacks. */
public interface class_1263 {
    /** getStack */
    class_1799 method_5438(int slot);
    /** size */
    int method_5439();
    void setStack(int slot, class_1799 stack);
}
