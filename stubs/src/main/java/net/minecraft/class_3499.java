package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's StructureTemplate (class_3499): a template's size and its jigsaw blocks, registered in code. */
public class class_3499 {
    private final class_2382 size;
    private final List<class_3501> jigsaws;

    public class_3499(class_2382 size, List<class_3501> jigsaws) {
        this.size = size;
        this.jigsaws = List.copyOf(jigsaws);
    }

    /** A jigsaw block info at pos in the template, facing out that way, with its name, pool and target. */
    public static class_3501 jigsaw(class_2338 pos, class_2350 facing, String name, String pool, String target) {
        class_2487 nbt = new class_2487();
        nbt.putString("name", name);
        nbt.putString("pool", pool);
        nbt.putString("target", target);
        return new class_3501(pos, class_2246.JIGSAW.method_9564().method_11657(class_3748.FACING, facing), nbt);
    }

    /** A position in the template turned clockwise by the rotation about the template's corner. */
    private static class_2338 turn(int x, int y, int z, class_2470 rotation) {
        for (int i = 0; i < rotation.ordinal(); i++) {
            int t = x;
            x = -z;
            z = t;
        }
        return new class_2338(x, y, z);
    }

    /** The jigsaw blocks, turned by the rotation (positions and facings) and moved to pos. */
    public List<class_3501> jigsawsAt(class_2338 pos, class_2470 rotation) {
        List<class_3501> placed = new ArrayList<>();
        for (class_3501 j : jigsaws) {
            class_2338 at = turn(j.comp_1341().method_10263(), j.comp_1341().method_10264(), j.comp_1341().method_10260(), rotation);
            class_2680 state = j.comp_1342();
            if (state.method_26204() instanceof class_3748) {
                class_2350 facing = class_3748.method_26378(state);
                for (int i = 0; i < rotation.ordinal() && facing.method_10166() != class_2350.class_2351.Y; i++) facing = facing.method_10170();
                state = state.method_11657(class_3748.FACING, facing);
            }
            placed.add(new class_3501(at.method_10069(pos.method_10263(), pos.method_10264(), pos.method_10260()), state, j.comp_1343()));
        }
        return placed;
    }

    /** The box the template fills when turned by the rotation and placed at pos. */
    public class_3341 boxAt(class_2338 pos, class_2470 rotation) {
        class_2338 far = turn(size.method_10263() - 1, size.method_10264() - 1, size.method_10260() - 1, rotation);
        return new class_3341(Math.min(0, far.method_10263()), Math.min(0, far.method_10264()), Math.min(0, far.method_10260()),
                Math.max(0, far.method_10263()), Math.max(0, far.method_10264()), Math.max(0, far.method_10260()))
                .method_19311(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    /** StructureBlockInfo (class_3499$class_3501): a block of a template with its state and data. */
    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, class_2487 comp_1343) {
    }
}
