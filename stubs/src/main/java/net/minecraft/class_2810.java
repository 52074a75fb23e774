package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StructureHolder (class_2810): plain host stand-in, members the mod calls. */
public interface class_2810 {
    /** getStructureStart */
    default class_3449 method_12181(class_3195 a0) { return null; }
}
