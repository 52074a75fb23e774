package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's PlayerAssociatedNetworkHandler (class_5629): plain host stand-in, members the mod calls. */
public interface class_5629 {
    /** getPlayer */
    default class_3222 method_32311() { return null; }
}
