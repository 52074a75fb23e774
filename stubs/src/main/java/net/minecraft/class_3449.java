package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's StructureStart (class_3449): a generated structure with its pieces; its box is the union of theirs. */
public class class_3449 {
    /** The start of nothing, given where no structure is found. */
    public static final class_3449 EMPTY = new class_3449(List.of());

    private final List<class_3443> children;

    public class_3449(List<class_3443> children) {
        this.children = children;
    }

    public List<class_3443> method_14963() {
        return children;
    }

    public class_3341 method_14969() {
        class_3341 box = children.get(0).method_14935();
        for (class_3443 piece : children) box = box.encompass(piece.method_14935());
        return box;
    }

    public boolean method_16657() {
        return !children.isEmpty();
    }
}
