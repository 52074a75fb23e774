package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's DynamicRegistryManager (class_5455): plain host stand-in, members the mod calls. */
public interface class_5455 {
    /** get ; <E>(5321<? extends 2378<? extends E>>) -> 2378<E> */
    default class_2378 method_30530(class_5321 a0) { return null; }

    /** Stand-in for DynamicRegistryManager.Immutable (class_5455$class_6890). */
    interface class_6890 extends class_5455 { }
}
