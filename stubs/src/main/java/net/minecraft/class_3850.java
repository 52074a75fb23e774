package net.minecraft;

/** Stand-in for Minecraft's VillagerData (class_3850): a villager's type, profession and level. */
public final class class_3850 {
    private final class_3854 type;
    private final class_3852 profession;
    private final int level;

    /**
     * Unlike Minecraft's VillagerData, levels below 1 stay unraised.
     */
    public class_3850(class_3854 type, class_3852 profession, int level) { this.type = type; this.profession = profession; this.level = level; }

    public class_3854 method_16919() { return type; }
    public class_3852 method_16924() { return profession; }
    public class_3850 method_16921(class_3852 profession) { return new class_3850(type, profession, level); }
}
