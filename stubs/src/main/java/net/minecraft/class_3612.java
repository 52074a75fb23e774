package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Fluids (class_3612): plain host stand-in, members the mod calls. */
public class class_3612 {
    /** WATER */
    public static final class_3609 field_15910 = null;
}
