package net.minecraft;

/** Stand-in for Minecraft's BedBlock (class_2244): a two-block bed; FACING points from foot to head. */
public class class_2244 extends class_2383 {
    /** OCCUPIED */
    public static final class_2746 field_9968 = new class_2746("occupied");

    public class_2244() {
        super(true, field_11177, class_2741.field_12483, field_9968);
        setDefaultState(method_9564().method_11657(class_2741.field_12483, class_2742.FOOT));
    }

    /** getOppositePartDirection: from the head towards the foot, or from the foot towards the head */
    public static class_2350 method_24163(class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        return state.method_11654(class_2741.field_12483) == class_2742.field_12560 ? facing.method_10153() : facing;
    }
}
