package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's PathNode (class_9): plain host stand-in, members the mod calls. */
public class class_9 {
    /** z */
    public int field_38;
    /** y */
    public int field_39;
    /** x */
    public int field_40;
}
