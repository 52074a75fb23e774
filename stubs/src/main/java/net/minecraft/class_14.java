package net.minecraft;

/** Stand-in for Minecraft's LandPathNodeMaker (class_14): the node type for a two-high mob's feet at a block. */
public class class_14 {
    /** getNodeType: WALKABLE with both blocks passable and ground below, OPEN with nothing below, else BLOCKED. The path filter mixin hooks it. */
    public class_7 method_25(class_9316 context, int x, int y, int z, class_1308 mob) {
        class_2338 feet = new class_2338(x, y, z);
        if (!passable(context, feet) || !passable(context, feet.method_10084())) return class_7.field_22;
        return solid(context, feet.method_10074()) ? class_7.field_12 : class_7.field_7;
    }

    /** Air and the like, an open door or one that opens by hand, an open trap door. */
    public static boolean passable(class_9316 context, class_2338 pos) {
        class_2680 state = context.method_57623(pos);
        if (state.method_26204() instanceof class_2533) return state.method_11654(class_2533.field_11631);
        if (state.method_26204() instanceof class_2323 door) return door.method_30841(state) || door.method_51169().comp_1471();
        return state.method_26220(context.method_57621(), pos).method_1110() && state.method_26227().method_15769();
    }

    private static boolean solid(class_9316 context, class_2338 pos) {
        class_2680 state = context.method_57623(pos);
        if (state.method_26204() instanceof class_2533 && state.method_11654(class_2533.field_11631)) return false;
        return !state.method_26220(context.method_57621(), pos).method_1110();
    }
}
