package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Vec3i (class_2382): plain host stand-in, members the mod calls. */
public class class_2382 implements Comparable<class_2382> {
    public int compareTo(class_2382 o) { return 0; }
    /** getZ */
    public int method_10260() { return 0; }
    /** getSquaredDistance */
    public double method_10262(class_2382 a0) { return 0; }
    /** getX */
    public int method_10263() { return 0; }
    /** getY */
    public int method_10264() { return 0; }
    /** isWithinDistance */
    public boolean method_19771(class_2382 a0, double a1) { return false; }
    /** toShortString */
    public String method_23854() { return null; }
}
