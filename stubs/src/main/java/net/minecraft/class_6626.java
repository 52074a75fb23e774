package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's StructurePiecesCollector (class_6626): the pieces a structure's generator lays out. */
public class class_6626 implements class_6130 {
    private final List<class_3443> field_34944 = new ArrayList<>();

    @Override
    public void method_35462(class_3443 piece) {
        field_34944.add(piece);
    }

    /** The start of these pieces. */
    public class_3449 toStart() {
        return new class_3449(List.copyOf(field_34944));
    }
}
