package net.minecraft;

/** Stand-in for Minecraft's FluidState (class_3610): the fluid in a block, if any. */
public final class class_3610 {
    private final class_3611 fluid;

    class_3610(class_3611 fluid) { this.fluid = fluid; }

    /** isEmpty */
    public boolean method_15769() { return fluid == class_3612.EMPTY; }
}
