package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StructurePiecesHolder (class_6130): plain host stand-in, members the mod calls. */
public interface class_6130 {
    /** addPiece */
    default void method_35462(class_3443 a0) { }
}
