package net.minecraft;

/** Stand-in for Minecraft's HorizontalFacingBlock (class_2383): a block facing one of the four horizontal ways. */
public abstract class class_2383 extends class_2248 {
    /** FACING */
    public static final class_2753 field_11177 = class_2741.HORIZONTAL_FACING;

    protected class_2383(boolean solid, class_2769<?>... properties) { super(solid, properties); }
}
