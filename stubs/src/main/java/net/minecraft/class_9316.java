package net.minecraft;

/** Stand-in for Minecraft's PathContext (class_9316): the world a path is searched in, for one mob. */
public class class_9316 {
    private final class_1922 world;

    public class_9316(class_1922 world, class_1308 mob) {
        this.world = world;
    }

    public class_1922 method_57621() { return world; }

    public class_2680 method_57623(class_2338 pos) { return world.method_8320(pos); }
}
