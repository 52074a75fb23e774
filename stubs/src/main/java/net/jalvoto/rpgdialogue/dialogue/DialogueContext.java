// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): who a dialogue is between; the target,
// when there is one, is the speaker.
package net.jalvoto.rpgdialogue.dialogue;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

public record DialogueContext(class_3222 player, class_1297 target) {
    public class_1297 speaker() {
        return target != null ? target : player;
    }

    public <T> Optional<T> targetAs(Class<T> type) {
        return type.isInstance(target) ? Optional.of(type.cast(target)) : Optional.empty();
    }
}
