package net.minecraft;

/** Stand-in for Minecraft's JigsawBlock (class_3748): a block facing out one of six ways; jigsaw pairing from its data. */
public class class_3748 extends class_2248 {
    /** The way a jigsaw faces out (all six directions; the game's orientation without its turn). */
    public static final class_2753 FACING = new class_2753("facing");

    public class_3748() {
        super(true, FACING);
        setDefaultState(method_9564().method_11657(FACING, class_2350.NORTH));
    }

    /** attachmentMatches: the two face each other and the first's target is the second's name. */
    public static boolean method_16546(class_3499.class_3501 jigsaw, class_3499.class_3501 other) {
        return method_26378(jigsaw.comp_1342()) == method_26378(other.comp_1342()).method_10153()
                && jigsaw.comp_1343().method_10558("target").equals(other.comp_1343().method_10558("name"));
    }

    /** getFacing: the way the jigsaw faces out. */
    public static class_2350 method_26378(class_2680 state) {
        return (class_2350) state.method_11654(FACING);
    }
}
