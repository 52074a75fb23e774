package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Registry (class_2378): plain host stand-in, members the mod calls. */
public interface class_2378<T> {
    /** getId ; @Nullable */
    default class_2960 method_10221(Object a0) { return null; }
    /** register ; static <V,T extends V> T */
    static Object method_10230(class_2378 a0, class_2960 a1, Object a2) { return null; }
    /** getEntry ; Optional<6880$6883<T>> */
    default Optional method_40264(class_5321 a0) { return null; }
    /** getEntry ; T -> 6880<T> */
    default class_6880 method_47983(Object a0) { return null; }
}
