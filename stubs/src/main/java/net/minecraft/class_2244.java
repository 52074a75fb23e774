package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's BedBlock (class_2244): plain host stand-in, members the mod calls. */
public class class_2244 extends class_2383 {
    /** OCCUPIED */
    public static final class_2746 field_9968 = null;
    /** getOppositePartDirection ; head->foot dir */
    public static class_2350 method_24163(class_2680 a0) { return null; }
}
