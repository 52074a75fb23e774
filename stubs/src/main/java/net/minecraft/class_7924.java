package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's RegistryKeys (class_7924): plain host stand-in, members the mod calls. */
public class class_7924 {
    /** STRUCTURE */
    public static final class_5321 field_41246 = null;
    /** PROCESSOR_LIST */
    public static final class_5321 field_41247 = null;
    /** BLOCK */
    public static final class_5321 field_41254 = null;
    /** ENTITY_TYPE */
    public static final class_5321 field_41266 = null;
}
