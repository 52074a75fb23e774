package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Identifier (class_2960): plain host stand-in, members the mod calls. */
public class class_2960 {
    /** CODEC */
    public static final Codec field_25139 = null;
    /** tryParse */
    public static class_2960 method_12829(String a0) { return null; }
    /** getPath */
    public String method_12832() { return null; }
    /** getNamespace */
    public String method_12836() { return null; }
    /** of */
    public static class_2960 method_60655(String a0, String a1) { return null; }
    /** ofVanilla */
    public static class_2960 method_60656(String a0) { return null; }
}
