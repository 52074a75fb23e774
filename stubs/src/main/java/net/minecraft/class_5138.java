package net.minecraft;

/** Stand-in for Minecraft's StructureAccessor (class_5138): finds the structure start around a position among a world's loaded chunks. */
public class class_5138 {
    private final class_3218 world;

    public class_5138(class_3218 world) {
        this.world = world;
    }

    /** The start of a structure in the tag that has a piece containing pos; the empty start when none does. */
    public class_3449 method_57560(class_2338 pos, class_6862<class_3195> tag) {
        class_2378<class_3195> registry = world.method_30349().method_30530(class_7924.field_41246);
        for (class_2791 chunk : world.getLoadedChunks()) {
            for (var start : chunk.method_12016().entrySet()) {
                if (!registry.method_47983(start.getKey()).method_40220(tag)) continue;
                for (class_3443 piece : start.getValue().method_14963()) {
                    if (piece.method_14935().method_14662(pos)) return start.getValue();
                }
            }
        }
        return class_3449.EMPTY;
    }
}
