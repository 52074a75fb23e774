package net.minecraft;

/** Stand-in for Minecraft's WorldAccess (class_1936): a world's random and scheduled ticks. */
public interface class_1936 extends class_1924, class_4538, class_1945 {
    /** getRandom */
    class_5819 method_8409();

    /** scheduleFluidTick: no fluids flow here, so nothing is scheduled */
    default void method_39281(class_2338 pos, class_3611 fluid, int delay) {
    }
}
