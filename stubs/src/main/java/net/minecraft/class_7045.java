package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StructureTags (class_7045): plain host stand-in, members the mod calls. */
public class class_7045 {
    /** VILLAGE */
    public static final class_6862 field_37045 = null;
}
