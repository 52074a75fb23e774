package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Sensor (class_4148): plain host stand-in, members the mod calls. */
public abstract class class_4148<E extends class_1309> {
    /** testTargetPredicate ; Mojang isEntityTargetable (sensor visibility test); MIXIN @Inject HEAD */
    public static boolean method_30954(class_1309 a0, class_1309 a1) { return false; }
}
