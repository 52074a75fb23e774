package net.minecraft;

/** Stand-in for Minecraft's Fluid (class_3611). */
public class class_3611 {
    private final class_3610 state = new class_3610(this);

    /** getTickRate */
    public int method_15789(class_4538 world) { return 0; }
    public class_3610 getDefaultState() { return state; }
}
