package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's EntityLike (class_5568): plain host stand-in, members the mod calls. */
public interface class_5568 {
    /** getUuid */
    default UUID method_5667() { return null; }
    /** getBoundingBox */
    default class_238 method_5829() { return null; }
    /** getBlockPos */
    default class_2338 method_24515() { return null; }
}
