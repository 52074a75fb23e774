package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's VillagerGossips (class_4136): gossip values per player UUID and gossip type. */
public class class_4136 {
    private final Map<UUID, Map<class_4139, Integer>> gossip = new HashMap<>();

    /** startGossip: adds the value, kept at most the type's maximum; values under 2 are dropped. */
    public void method_19072(UUID target, class_4139 type, int value) {
        Map<class_4139, Integer> about = gossip.computeIfAbsent(target, uuid -> new EnumMap<>(class_4139.class));
        int now = about.merge(type, value, (had, more) -> had + more > type.max() ? Math.max(type.max(), had) : had + more);
        if (now > type.max()) about.put(type, type.max());
        if (now < 2) about.remove(type);
        if (about.isEmpty()) gossip.remove(target);
    }

    /** The reputation the gossip gives someone: each value times its type's weight, summed. */
    public int reputation(UUID target) {
        int sum = 0;
        for (Map.Entry<class_4139, Integer> entry : gossip.getOrDefault(target, Map.of()).entrySet()) {
            sum += entry.getValue() * entry.getKey().weight();
        }
        return sum;
    }
}
