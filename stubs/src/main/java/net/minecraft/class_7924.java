/*
 * Only eight registry keys are defined here, unlike the game's RegistryKeys, which names many more
 * registries.
 */
package net.minecraft;

/** Stand-in for Minecraft's RegistryKeys (class_7924): the keys naming each registry. */
public class class_7924 {
    public static final class_5321<class_2378<class_3195>> field_41246 = key("worldgen/structure");
    public static final class_5321<class_2378<class_5497>> field_41247 = key("worldgen/processor_list");
    public static final class_5321<class_2378<class_2248>> field_41254 = key("block");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = key("entity_type");
    public static final class_5321<class_2378<class_1792>> ITEM = key("item");
    public static final class_5321<class_2378<class_3854>> VILLAGER_TYPE = key("villager_type");
    public static final class_5321<class_2378<class_3852>> VILLAGER_PROFESSION = key("villager_profession");
    public static final class_5321<class_2378<class_4158>> POINT_OF_INTEREST_TYPE = key("point_of_interest_type");

    private static <T> class_5321<class_2378<T>> key(String path) { return class_5321.method_29180(class_2960.method_60656(path)); }
}
