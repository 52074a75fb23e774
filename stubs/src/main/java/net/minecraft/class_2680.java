package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's BlockState (class_2680): a block with its property values; equal when both match. */
public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }

    @Override protected class_2680 create(Map<class_2769<?>, Comparable<?>> values) { return new class_2680(owner, values); }
}
