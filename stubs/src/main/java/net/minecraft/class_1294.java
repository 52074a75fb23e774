package net.minecraft;

/** Stand-in for Minecraft's StatusEffects (class_1294). */
public class class_1294 {
    /** HERO_OF_THE_VILLAGE: a registered effect entry (its value is its id) */
    public static final class_6880<class_2960> field_18980 = effect("hero_of_the_village");

    private static class_6880<class_2960> effect(String id) {
        class_5321<class_2378<class_2960>> registry = class_5321.method_29180(class_2960.method_60656("mob_effect"));
        return new class_6880.class_6883<>(class_5321.method_29179(registry, class_2960.method_60656(id)), class_2960.method_60656(id));
    }
}
