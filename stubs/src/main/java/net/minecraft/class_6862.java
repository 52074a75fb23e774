package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's TagKey (class_6862): plain host stand-in, members the mod calls. */
public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    /** of ; <T>(5321<? extends 2378<T>>,..) */
    public static class_6862 method_40092(class_5321 a0, class_2960 a1) { return null; }
}
