package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StructurePoolElement (class_3784): plain host stand-in, members the mod calls. */
public abstract class class_3784 {
    /** getProjection */
    public class_3785.class_3786 method_16624() { return null; }
    /** getStructureBlockInfos ; List<3499$3501> */
    public List method_16627(class_3485 a0, class_2338 a1, class_2470 a2, class_5819 a3) { return null; }
    /** getBoundingBox */
    public class_3341 method_16628(class_3485 a0, class_2338 a1, class_2470 a2) { return null; }
    /** getGroundLevelDelta */
    public int method_19308() { return 0; }
    /** ofLegacySingle ; Function<3785$3786, ? extends 3784> */
    public static Function method_30425(String a0) { return null; }
    /** ofProcessedLegacySingle ; 6880<5497>; Function<3785$3786,? extends 3784> */
    public static Function method_30426(String a0, class_6880 a1) { return null; }
}
