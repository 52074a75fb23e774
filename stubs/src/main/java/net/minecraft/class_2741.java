package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Properties (class_2741): plain host stand-in, members the mod calls. */
public class class_2741 {
    /** BED_PART */
    public static final class_2754 field_12483 = null;
}
