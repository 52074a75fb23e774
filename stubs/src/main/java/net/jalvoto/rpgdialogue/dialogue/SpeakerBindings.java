// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): the registered speaker routes, and the
// dialogue they choose for an entity.
package net.jalvoto.rpgdialogue.dialogue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2960;

public final class SpeakerBindings {
    static final SpeakerBindings ALL = new SpeakerBindings();
    private static final List<SpeakerRoute> ROUTES = new ArrayList<>();

    public record Chosen(class_2960 dialogue) {
    }

    public static void route(SpeakerRoute route) {
        ROUTES.add(route);
        // Stable: equal priorities keep their order of registration.
        ROUTES.sort(Comparator.comparingInt(SpeakerRoute::priority).reversed());
    }

    /** The dialogue the first answering route gives, or null. */
    public Chosen forEntity(class_1297 entity, DialogueContext context) {
        for (SpeakerRoute route : ROUTES) {
            if (!route.kind().matches(entity)) continue;
            class_2960 dialogue = route.route().apply(context.player(), entity);
            if (dialogue != null) return new Chosen(dialogue);
            if (route.exclusive()) return null;
        }
        return null;
    }

    private SpeakerBindings() {
    }
}
