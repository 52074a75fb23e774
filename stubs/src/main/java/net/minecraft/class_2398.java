package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ParticleTypes (class_2398): plain host stand-in, members the mod calls. */
public class class_2398 {
    /** NOTE */
    public static final class_2400 field_11224 = null;
}
