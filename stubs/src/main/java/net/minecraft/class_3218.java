package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerWorld (class_3218): plain host stand-in, members the mod calls. */
public class class_3218 extends class_1937 {
    /** getChunkManager */
    public class_3215 method_14178() { return null; }
    /** getEntity ; @Nullable */
    public class_1297 method_14190(UUID a0) { return null; }
    /** spawnParticles */
    public int method_14199(class_2394 a0, double a1, double a2, double a3, int a4, double a5, double a6, double a7, double a8) { return 0; }
    /** getPointOfInterestStorage */
    public class_4153 method_19494() { return null; }
    /** getRaidAt ; @Nullable 3765 Raid */
    public class_3765 method_19502(class_2338 a0) { return null; }
    /** getStructureAccessor */
    public class_5138 method_27056() { return null; }
}
