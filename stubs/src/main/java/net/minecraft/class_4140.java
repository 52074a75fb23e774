package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's MemoryModuleType (class_4140): typed keys of a brain's memories. */
public class class_4140<U> {
    public static final class_4140<class_4208> field_18438 = new class_4140<>("home");
    public static final class_4140<class_4208> field_18439 = new class_4140<>("job_site");
    public static final class_4140<class_4208> field_18440 = new class_4140<>("meeting_point");
    public static final class_4140<class_4142> field_18445 = new class_4140<>("walk_target");
    public static final class_4140<class_4115> field_18446 = new class_4140<>("look_target");
    public static final class_4140<class_1309> field_18447 = new class_4140<>("interaction_target");
    public static final class_4140<class_11> field_18449 = new class_4140<>("path");
    public static final class_4140<class_4208> field_25160 = new class_4140<>("potential_job_site");
    public static final class_4140<Set<class_4208>> field_26389 = new class_4140<>("doors_to_close");

    private final String name;

    private class_4140(String name) { this.name = name; }

    /**
     * Gives the bare name, while Minecraft's MemoryModuleType gives its registry id with
     * namespace.
     */
    @Override
    public String toString() { return name; }
}
