package net.minecraft;

import java.util.function.BiFunction;

/** Stand-in for Minecraft's EntityType (class_1299): a registered kind of entity, its tags and how to make one. */
public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1646> VILLAGER = register("villager", class_1646::new);
    public static final class_1299<class_1439> IRON_GOLEM = register("iron_golem", class_1439::new);
    public static final class_1299<class_3988> WANDERING_TRADER = register("wandering_trader", class_3988::new);
    public static final class_1299<class_3222> PLAYER = register("player", null);

    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory) { this.factory = factory; }

    private static <T extends class_1297> class_1299<T> register(String id, BiFunction<class_1299<T>, class_1937, T> factory) {
        return class_2378.method_10230(class_7923.ENTITY_TYPE, class_2960.method_60656(id), new class_1299<>(factory));
    }

    /** A new entity of this type in the world (not yet spawned); null for players. */
    public T create(class_1937 world) { return factory == null ? null : factory.apply(this, world); }

    /** isIn */
    public boolean method_20210(class_6862<class_1299<?>> tag) { return class_7923.ENTITY_TYPE.method_47983(this).method_40220(tag); }

    @Override public String toString() { return String.valueOf(class_7923.ENTITY_TYPE.method_10221(this)); }
}
