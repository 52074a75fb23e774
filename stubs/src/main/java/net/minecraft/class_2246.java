package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Blocks (class_2246): plain host stand-in, members the mod calls. */
public class class_2246 {
    /** NOTE_BLOCK */
    public static final class_2248 field_10179 = null;
    /** SMOKER */
    public static final class_2248 field_16334 = null;
}
