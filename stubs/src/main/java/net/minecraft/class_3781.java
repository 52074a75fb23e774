package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's SinglePoolElement (class_3781): plain host stand-in, members the mod calls. */
public class class_3781 extends class_3784 {
    /** location */
    public Either field_24015;
}
