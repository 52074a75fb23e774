package net.minecraft;

/** Stand-in for Minecraft's FlowableFluid (class_3609). */
public class class_3609 extends class_3611 {
    private final int tickRate;

    public class_3609(int tickRate) { this.tickRate = tickRate; }

    /**
     * Ignores the world argument; the game's lava takes its rate from the dimension.
     */
    @Override public int method_15789(class_4538 world) { return tickRate; }
}
