package net.minecraft;

/** Stand-in for Minecraft's VillagerType (class_3854): the biome kind of a villager, registered by id. */
public final class class_3854 {
    public static final class_3854 DESERT = register("desert"), JUNGLE = register("jungle"), PLAINS = register("plains"),
            SAVANNA = register("savanna"), SNOW = register("snow"), SWAMP = register("swamp"), TAIGA = register("taiga");
    private final String name;

    private class_3854(String name) { this.name = name; }

    private static class_3854 register(String id) {
        return class_2378.method_10230(class_7923.field_41194, class_2960.method_60656(id), new class_3854(id));
    }

    @Override public String toString() { return name; }
}
