package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's RegistryKey (class_5321): plain host stand-in, members the mod calls. */
public class class_5321<T> {
    /** of ; <T>(5321<? extends 2378<T>>,..) */
    public static class_5321 method_29179(class_5321 a0, class_2960 a1) { return null; }
}
