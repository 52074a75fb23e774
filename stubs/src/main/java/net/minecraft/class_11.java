package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Path (class_11): nodes from the mob's own block on, the target and how near it ends. */
public class class_11 {
    private final List<class_9> nodes;
    private final class_2338 target;
    private final boolean reaches;
    private final float distance;
    private int current;

    public class_11(List<class_9> nodes, class_2338 target, boolean reaches) {
        this.nodes = List.copyOf(nodes);
        this.target = target;
        this.reaches = reaches;
        class_9 last = nodes.getLast();
        distance = Math.abs(last.field_40 - target.method_10263()) + Math.abs(last.field_39 - target.method_10264())
                + Math.abs(last.field_38 - target.method_10260());
    }

    public int method_38() { return nodes.size(); }

    public int method_39() { return current; }

    public class_9 method_40(int index) { return nodes.get(index); }

    public boolean method_46() { return current >= nodes.size(); }

    public class_2338 method_48() { return target; }

    public boolean method_21655() { return reaches; }

    public float method_21656() { return distance; }

    public class_2338 method_31031(int index) { return nodes.get(index).getBlockPos(); }

    /** Moves on to the next node. */
    public void next() { current++; }
}
