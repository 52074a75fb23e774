package net.minecraft;

import java.util.*;

/**
 * Stand-in for Minecraft's Registries (class_7923): every registry of the stand-in (the game's built-in ones and,
 * plainly, its worldgen ones too), their built-in values, and the reload of their tags.
 */
public class class_7923 {
    private static final Map<class_5321<?>, class_2378.SimpleRegistry<?>> ALL = new LinkedHashMap<>();
    /** The registry manager a server and its worlds hand out (method_30611, method_30349). */
    public static final class_5455.class_6890 MANAGER = new class_5455.class_6890() { };

    public static final class_7922<class_2248> BLOCK = create(class_7924.field_41254);
    public static final class_7922<class_1792> field_41178 = create(class_7924.ITEM);
    public static final class_7922<class_1299<?>> ENTITY_TYPE = create(class_7924.field_41266);
    public static final class_7922<class_3854> field_41194 = create(class_7924.VILLAGER_TYPE);
    public static final class_7922<class_3852> field_41195 = create(class_7924.VILLAGER_PROFESSION);
    public static final class_7922<class_4158> POINT_OF_INTEREST_TYPE = create(class_7924.POINT_OF_INTEREST_TYPE);
    public static final class_7922<class_3195> STRUCTURE = create(class_7924.field_41246);
    public static final class_7922<class_5497> PROCESSOR_LIST = create(class_7924.field_41247);

    static { // the game's bootstrap: every built-in value registered
        for (Class<?> c : List.of(class_2246.class, class_1802.class, class_1299.class, class_3854.class, class_3852.class, class_4158.class)) {
            try { Class.forName(c.getName(), true, c.getClassLoader()); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        }
        for (String village : List.of("plains", "desert", "savanna", "snowy", "taiga")) {
            class_2378.method_10230(STRUCTURE, class_2960.method_60656("village_" + village), new class_5434());
            class_2378.method_10230(PROCESSOR_LIST, class_2960.method_60656("village_" + village), new class_5497());
        }
    }

    private static <T> class_2378.SimpleRegistry<T> create(class_5321<? extends class_2378<T>> key) {
        class_2378.SimpleRegistry<T> registry = new class_2378.SimpleRegistry<>(key);
        ALL.put(key, registry);
        return registry;
    }

    /** The registry with this key (an empty one is made for a key not seen before). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized <T> class_2378<T> get(class_5321<? extends class_2378<? extends T>> key) {
        return (class_2378<T>) ALL.computeIfAbsent(key, k -> new class_2378.SimpleRegistry<>((class_5321) k));
    }

    /** Re-reads every registry's tags from data/<ns>/tags/<registry path>/<path>.json; the server's reload calls this first. */
    public static void reloadTags(class_3300 resources) {
        for (class_2378.SimpleRegistry<?> registry : List.copyOf(ALL.values()))
            registry.loadTags(resources.jsonFiles("tags/" + registry.getKey().getValue().method_12832()));
    }
}
