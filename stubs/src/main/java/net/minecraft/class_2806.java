package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ChunkStatus (class_2806): plain host stand-in, members the mod calls. */
public class class_2806 {
    /** STRUCTURE_STARTS */
    public static final class_2806 field_16423 = null;
}
