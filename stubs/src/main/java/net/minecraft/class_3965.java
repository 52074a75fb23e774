package net.minecraft;

/** Stand-in for Minecraft's BlockHitResult (class_3965): the block a use lands on. */
public class class_3965 {
    private final class_2338 pos;

    public class_3965(class_2338 pos) { this.pos = pos; }

    /** getBlockPos */
    public class_2338 method_17777() { return pos; }
}
