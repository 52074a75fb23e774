package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StructurePool (class_3785): plain host stand-in, members the mod calls. */
public class class_3785 {

    /** Stand-in for Minecraft's StructurePool.Projection (class_3785$class_3786): plain host stand-in, members the mod calls. */
    public static enum class_3786 {
        field_16687;
    }
}
