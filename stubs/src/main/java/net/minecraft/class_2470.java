package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's BlockRotation (class_2470): plain host stand-in, members the mod calls. */
public enum class_2470 {
    ;
    /** randomRotationOrder ; List<2470> */
    public static List method_16547(class_5819 a0) { return null; }
}
