package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StructurePiece (class_3443): plain host stand-in, members the mod calls. */
public abstract class class_3443 {
    /** getBoundingBox */
    public class_3341 method_14935() { return null; }
    /** getRotation */
    public class_2470 method_16888() { return null; }
}
