package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's JsonDataLoader (class_4309): plain host stand-in, members the mod calls. */
public abstract class class_4309 extends class_4080<java.util.Map<class_2960, com.google.gson.JsonElement>> {
    /** prepare ; Map<2960,JsonElement> */
    public Map method_20731(class_3300 a0, class_3695 a1) { return null; }
}
