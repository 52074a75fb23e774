// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): weighted picks that avoid what a
// player heard lately.
package net.jalvoto.rpgdialogue.dialogue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import net.minecraft.class_3222;
import net.minecraft.class_5819;

public final class Recently {
    /** How many picks a player remembers, oldest first. */
    private static final int REMEMBERS = 8;
    private static final Map<UUID, List<Object>> HEARD = new HashMap<>();

    /**
     * One of the items, by weight, among those whose heard key is not among the player's last few
     * (at most half as many as there are items, so some are always left); null when there are none.
     */
    public static <T> T pick(class_3222 player, List<T> items, ToIntFunction<T> weight, Function<T, ?> heard, class_5819 random) {
        if (items.isEmpty()) return null;
        List<Object> lately = HEARD.computeIfAbsent(player.method_5667(), uuid -> new ArrayList<>());
        List<Object> recent = lately.subList(Math.max(0, lately.size() - Math.min(REMEMBERS, items.size() / 2)), lately.size());
        List<T> fresh = items.stream().filter(item -> !recent.contains(heard.apply(item))).toList();
        if (fresh.isEmpty()) fresh = items;
        int total = 0;
        for (T item : fresh) total += Math.max(1, weight.applyAsInt(item));
        int roll = random.method_43048(total);
        T chosen = fresh.get(fresh.size() - 1);
        for (T item : fresh) {
            roll -= Math.max(1, weight.applyAsInt(item));
            if (roll < 0) {
                chosen = item;
                break;
            }
        }
        Object key = heard.apply(chosen);
        lately.remove(key);
        lately.add(key);
        if (lately.size() > REMEMBERS) lately.remove(0);
        return chosen;
    }

    private Recently() {
    }
}
