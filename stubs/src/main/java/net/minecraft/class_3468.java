package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Stats (class_3468): plain host stand-in, members the mod calls. */
public class class_3468 {
    /** TALKED_TO_VILLAGER */
    public static final class_2960 field_15384 = null;
}
