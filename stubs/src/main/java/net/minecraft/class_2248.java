package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's Block (class_2248): its properties, default state, solidity and (for containers) block entity. */
public class class_2248 extends class_4970 {
    private final boolean solid;
    private class_2680 defaultState;

    /** A block, solid or not, with these properties (each defaulting to its first value). */
    public class_2248(boolean solid, class_2769<?>... properties) {
        this.solid = solid;
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties) values.put(p, p.getValues().get(0));
        defaultState = new class_2680(this, values);
    }

    /** getDefaultState */
    public final class_2680 method_9564() { return defaultState; }
    protected final void setDefaultState(class_2680 state) { defaultState = state; }

    @Override protected boolean collides(class_2680 state) { return solid; }

    /** The block entity a newly placed state of this block holds (containers), or null. */
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) { return null; }

    public class_6880<class_2248> getRegistryEntry() { return class_7923.BLOCK.method_47983(this); }

    @Override public String toString() { return "Block{" + class_7923.BLOCK.method_10221(this) + "}"; }
}
