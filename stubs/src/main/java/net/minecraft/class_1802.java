package net.minecraft;

/** Stand-in for Minecraft's Items (class_1802): the items the mod and a run name, registered by id. */
public class class_1802 {
    public static final class_1792 AIR = register("air", new class_1792());
    /** NAME_TAG */
    public static final class_1792 field_8448 = register("name_tag", new class_1792());
    /** IRON_INGOT */
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792());
    public static final class_1792 EMERALD = register("emerald", new class_1792());
    public static final class_1792 BREAD = register("bread", new class_1792());
    public static final class_1792 VILLAGER_SPAWN_EGG = register("villager_spawn_egg", new class_1826(class_1299.VILLAGER));

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
