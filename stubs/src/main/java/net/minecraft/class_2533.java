package net.minecraft;

/** Stand-in for Minecraft's TrapdoorBlock (class_2533): shut it blocks, open it lets through; may hold water. */
public class class_2533 extends class_2383 {
    public static final class_2754<class_2760> field_11625 = new class_2754<>("half", class_2760.class);
    public static final class_2746 field_11626 = new class_2746("waterlogged");
    public static final class_2746 field_11629 = new class_2746("powered");
    public static final class_2746 field_11631 = class_2741.OPEN;
    private final class_8177 type;

    public class_2533(class_8177 type) {
        super(true, field_11177, field_11631, field_11625, field_11629, field_11626);
        this.type = type;
        setDefaultState(method_9564().method_11657(field_11625, class_2760.BOTTOM));
    }

    @Override protected boolean collides(class_2680 state) { return !state.method_11654(field_11631); }
    /**
     * The navigation type is ignored; Minecraft's trap door answers water pathing by its
     * waterlogged value and land and air pathing by whether it is open.
     */
    @Override protected boolean canPathfindThrough(class_2680 state, class_10 type) { return state.method_11654(field_11631); }
    @Override protected class_3610 getFluidState(class_2680 state) {
        return (state.method_11654(field_11626) ? class_3612.field_15910 : class_3612.EMPTY).getDefaultState();
    }

    protected void method_10740(class_1657 player, class_1937 world, class_2338 pos, boolean open) {
        world.method_43128(player, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                type.sound(true, open), class_3419.BLOCKS, 1f, world.method_8409().method_43057() * 0.1f + 0.9f);
    }

    protected class_8177 method_54766() { return type; }
}
