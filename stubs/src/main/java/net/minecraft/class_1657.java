package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's PlayerEntity (class_1657): a name, creative and spectator modes, stats. */
public abstract class class_1657 extends class_1309 {
    private final String name;
    private boolean creative;
    private final Map<class_2960, Integer> stats = new HashMap<>();

    protected class_1657(class_1299<?> type, class_1937 world, String name) {
        super(type, world);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    /** incrementStat */
    public void method_7281(class_2960 stat) { stats.merge(stat, 1, Integer::sum); }

    public int getStat(class_2960 stat) { return stats.getOrDefault(stat, 0); }

    public boolean method_7337() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    /**
     * Never a spectator in this stub, whereas the game's player reports whether it is in spectator
     * mode.
     */
    @Override
    public boolean method_7325() { return false; }

    /** onHandledScreenClosed */
    public void method_14247() {
    }
}
