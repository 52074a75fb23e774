package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerChunkManager (class_3215): plain host stand-in, members the mod calls. */
public class class_3215 extends class_2802 {
    /** getChunkGenerator */
    public class_2794 method_12129() { return null; }
}
