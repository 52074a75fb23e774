// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): whose attention a mob's is held by
// (HOLDING hooks), and BROKE_OFF, fired when a player opens a dialogue with a held mob.
package net.jalvoto.rpgdialogue.dialogue;

import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_4102;
import net.minecraft.class_4140;

public final class Attention {
    public interface Holding {
        class_1297 holder(class_1308 mob);
    }

    public static final Listeners<Holding> HOLDING = new Listeners<>();
    public static final Listeners<Consumer<class_1308>> BROKE_OFF = new Listeners<>();

    /** Who holds this mob's attention, or null. */
    public static class_1297 heldBy(class_1308 mob) {
        for (Holding holding : HOLDING) {
            class_1297 holder = holding.holder(mob);
            if (holder != null) return holder;
        }
        return null;
    }

    /** Turns the mob's eyes on an entity. */
    public static void look(class_1308 mob, class_1297 at) {
        mob.method_18868().method_18878(class_4140.field_18446, new class_4102(at, true));
    }

    static void breakOff(class_1308 mob) {
        if (heldBy(mob) != null) BROKE_OFF.forEach(listener -> listener.accept(mob));
    }

    private Attention() {
    }
}
