package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, where, at what permission level. */
public class class_2168 implements class_2172 {
    private final class_3218 world;
    private final class_243 position;
    private final int level;

    public class_2168(class_3218 world, class_243 position, int permissionLevel) {
        this.world = world;
        this.position = position;
        this.level = permissionLevel;
    }

    public boolean method_9259(int needed) {
        return level >= needed;
    }

    public MinecraftServer method_9211() {
        return world.getServer();
    }

    public class_243 method_9222() {
        return position;
    }

    public class_3218 method_9225() {
        return world;
    }

    /** sendFeedback: printed as the player would read it */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println(feedback.get().getString());
    }
}
