// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): a route from a player and an entity of a
// kind to a dialogue id (null: none). Higher priorities are asked first; an exclusive route that
// answers null ends the search, otherwise lower routes are asked.
package net.jalvoto.rpgdialogue.dialogue;

import java.util.function.BiFunction;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public record SpeakerRoute(Kind kind, int priority, boolean exclusive, BiFunction<class_3222, class_1297, class_2960> route) {
}
