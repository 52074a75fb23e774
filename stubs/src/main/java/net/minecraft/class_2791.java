package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Chunk (class_2791): plain host stand-in, members the mod calls. */
public abstract class class_2791 {
    /** getStructureStarts ; Map<3195,3449> */
    public Map method_12016() { return null; }
}
