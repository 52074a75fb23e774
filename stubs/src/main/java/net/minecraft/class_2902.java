package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Heightmap (class_2902): plain host stand-in, members the mod calls. */
public class class_2902 {

    /** Stand-in for Minecraft's Heightmap.Type (class_2902$class_2903): plain host stand-in, members the mod calls. */
    public static enum class_2903 {
        field_13194, field_13202;
    }
}
