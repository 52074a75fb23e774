// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): which entities a speaker route covers.
package net.jalvoto.rpgdialogue.dialogue;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_6862;

public interface Kind {
    boolean matches(class_1297 entity);

    /** Any entity whose type is in the tag. */
    record Any(class_6862<class_1299<?>> tag) implements Kind {
        public boolean matches(class_1297 entity) {
            return entity.method_5864().method_20210(tag);
        }
    }
}
