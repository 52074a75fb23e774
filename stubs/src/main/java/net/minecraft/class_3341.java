package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's BlockBox (class_3341): plain host stand-in, members the mod calls. */
public class class_3341 {
    /** intersects */
    public boolean method_14657(class_3341 a0) { return false; }
    /** getBlockCountY */
    public int method_14660() { return 0; }
    /** contains */
    public boolean method_14662(class_2382 a0) { return false; }
    /** getBlockCountZ */
    public int method_14663() { return 0; }
    /** offset ; returns moved box */
    public class_3341 method_19311(int a0, int a1, int a2) { return null; }
    /** getCenter */
    public class_2338 method_22874() { return null; }
    /** expand */
    public class_3341 method_35410(int a0) { return null; }
    /** encompassPositions ; Iterable<2338>; Optional<3341> */
    public static Optional method_35411(Iterable a0) { return null; }
    /** getBlockCountX */
    public int method_35414() { return 0; }
    /** getMinX */
    public int method_35415() { return 0; }
    /** getMinY */
    public int method_35416() { return 0; }
    /** getMinZ */
    public int method_35417() { return 0; }
    /** getMaxX */
    public int method_35418() { return 0; }
    /** getMaxY */
    public int method_35419() { return 0; }
    /** getMaxZ */
    public int method_35420() { return 0; }
}
