package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's HorizontalFacingBlock (class_2383): plain host stand-in, members the mod calls. */
public abstract class class_2383 extends class_2248 {
    /** FACING */
    public static final class_2753 field_11177 = null;
}
