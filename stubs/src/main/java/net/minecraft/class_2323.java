package net.minecraft;

/** Stand-in for Minecraft's DoorBlock (class_2323): a two-block door; shut it blocks, open it lets through. */
public class class_2323 extends class_2248 {
    public static final class_2753 field_10938 = class_2383.field_11177;
    public static final class_2754<class_2750> field_10941 = new class_2754<>("hinge", class_2750.class);
    public static final class_2754<class_2756> HALF = new class_2754<>("half", class_2756.class);
    public static final class_2746 OPEN = class_2741.OPEN;
    private final class_8177 type;

    public class_2323(class_8177 type) {
        super(true, field_10938, HALF, field_10941, OPEN);
        this.type = type;
        setDefaultState(method_9564().method_11657(HALF, class_2756.LOWER));
    }

    @Override protected boolean collides(class_2680 state) { return !state.method_11654(OPEN); }
    /**
     * Ignores the navigation type, whereas the game's door answers false for water and its open
     * flag only for land and air.
     */
    @Override protected boolean canPathfindThrough(class_2680 state, class_10 type) { return state.method_11654(OPEN); }

    /** setOpen: both halves, with the set's sound */
    public void method_10033(class_1297 by, class_1937 world, class_2680 state, class_2338 pos, boolean open) {
        if (!state.method_27852(this) || state.method_11654(OPEN) == open) return;
        // This stub sets the other half itself and emits no game event; in the game, the other
        // half follows through a neighbour update.
        world.method_8652(pos, state.method_11657(OPEN, open), 10);
        class_2338 other = state.method_11654(HALF) == class_2756.LOWER ? pos.method_10084() : pos.method_10074();
        class_2680 leaf = world.method_8320(other);
        if (leaf.method_27852(this) && leaf.method_11654(HALF) != state.method_11654(HALF))
            world.method_8652(other, leaf.method_11657(OPEN, open), 10);
        world.method_43128(by instanceof class_1657 player ? player : null, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                pos.method_10260() + 0.5, type.sound(false, open), class_3419.BLOCKS, 1f, world.method_8409().method_43057() * 0.1f + 0.9f);
    }

    public boolean method_30841(class_2680 state) { return state.method_11654(OPEN); }

    public class_8177 method_51169() { return type; }
}
