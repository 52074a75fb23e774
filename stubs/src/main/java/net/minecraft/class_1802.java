package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Items (class_1802): plain host stand-in, members the mod calls. */
public class class_1802 {
    /** NAME_TAG */
    public static final class_1792 field_8448 = null;
    /** IRON_INGOT */
    public static final class_1792 field_8620 = null;
}
