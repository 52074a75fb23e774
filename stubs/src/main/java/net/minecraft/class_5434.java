package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** Stand-in for Minecraft's JigsawStructure (class_5434): holds the pool pieces a run places (no jigsaw assembly); its generator lays them into the collector. */
public class class_5434 extends class_3195 {
    private record Placement(class_3784 element, class_2338 pos, class_2470 rotation) {
    }

    private final List<Placement> placements = new ArrayList<>();

    /** Records a piece of this structure: element placed at pos, turned by rotation. */
    public class_5434 place(class_3784 element, class_2338 pos, class_2470 rotation) {
        placements.add(new Placement(element, pos, rotation));
        return this;
    }

    @Override
    public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        if (placements.isEmpty()) return Optional.empty();
        List<Placement> laid = List.copyOf(placements);
        class_3485 templates = context.comp_565();
        return Optional.of(new class_3195.class_7150(laid.get(0).pos(), collector -> {
            for (Placement p : laid) {
                collector.method_35462(new class_3790(templates, p.element(), p.pos(), p.element().method_19308(), p.rotation(),
                        p.element().method_16628(templates, p.pos(), p.rotation()), class_9822.field_52238));
            }
        }));
    }
}
