package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerCommandSource (class_2168): plain host stand-in, members the mod calls. */
public class class_2168 implements class_2172 {
    /** getServer */
    public MinecraftServer method_9211() { return null; }
    /** getPosition */
    public class_243 method_9222() { return null; }
    /** getWorld */
    public class_3218 method_9225() { return null; }
    /** sendFeedback ; Supplier<2561> */
    public void method_9226(Supplier a0, boolean a1) { }
}
