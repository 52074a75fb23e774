package net.minecraft;

/** Stand-in for Minecraft's Blocks (class_2246): the blocks the mod, its data and a village with an inn need, registered by id. */
public class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = register("air", new class_2248(false) {
        @Override protected boolean canPathfindThrough(class_2680 state, class_10 type) { return true; }
    });
    public static final class_2248 STONE = register("stone", new class_2248(true));
    public static final class_2248 OAK_PLANKS = register("oak_planks", new class_2248(true));
    /** NOTE_BLOCK */
    public static final class_2248 field_10179 = register("note_block", new class_2428());
    /** SMOKER: the butcher's job site */
    public static final class_2248 field_16334 = register("smoker", new class_2248(true, class_2741.HORIZONTAL_FACING));
    public static final class_2248 OAK_DOOR = register("oak_door", new class_2323(class_8177.OAK));
    public static final class_2248 OAK_TRAPDOOR = register("oak_trapdoor", new class_2533(class_8177.OAK));
    public static final class_2248 IRON_TRAPDOOR = register("iron_trapdoor", new class_2533(class_8177.IRON));
    public static final class_2248 WHITE_BED = register("white_bed", new class_2244());
    public static final class_2248 CHEST = register("chest", new class_2281());
    /** BARREL: a container, the fisherman's job site */
    public static final class_2248 BARREL = register("barrel", new class_2248(true) {
        @Override public class_2586 createBlockEntity(class_2338 pos, class_2680 state) { return new class_2586(27); }
    });
    /** BELL: a village's meeting point */
    public static final class_2248 BELL = register("bell", new class_2248(true));
    public static final class_2248 JIGSAW = register("jigsaw", new class_3748());

    private static <B extends class_2248> B register(String id, B block) {
        return class_2378.method_10230(class_7923.BLOCK, class_2960.method_60656(id), block);
    }
}
