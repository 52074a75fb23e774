// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): whether a mob has weightier things on
// its mind than talk: a raid where it stands.
package net.jalvoto.rpgdialogue.dialogue;

import net.minecraft.class_1308;
import net.minecraft.class_3218;

public final class Composure {
    public static boolean isPreoccupied(class_1308 mob) {
        return mob.method_37908() instanceof class_3218 level && level.method_19502(mob.method_24515()) != null;
    }

    private Composure() {
    }
}
