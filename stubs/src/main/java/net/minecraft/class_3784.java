package net.minecraft;

import com.mojang.datafixers.util.Either;
import java.util.List;
import java.util.function.Function;

/** Stand-in for Minecraft's StructurePoolElement (class_3784): an element of a structure pool with its projection. */
public abstract class class_3784 {
    private final class_3785.class_3786 projection;

    protected class_3784(class_3785.class_3786 projection) {
        this.projection = projection;
    }

    public class_3785.class_3786 method_16624() {
        return projection;
    }

    /** The element's jigsaw blocks, turned by rotation and moved to pos, in an order shuffled by random. */
    public abstract List<class_3499.class_3501> method_16627(class_3485 templates, class_2338 pos, class_2470 rotation, class_5819 random);

    public abstract class_3341 method_16628(class_3485 templates, class_2338 pos, class_2470 rotation);

    public int method_19308() {
        return 1;
    }

    public static Function<class_3785.class_3786, class_3781> method_30425(String id) {
        return projection -> new class_3781(Either.left(class_2960.method_12829(id)), projection);
    }

    public static Function<class_3785.class_3786, class_3781> method_30426(String id, class_6880<class_5497> processors) {
        return projection -> new class_3781(Either.left(class_2960.method_12829(id)), projection);
    }
}
