package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StructurePiecesCollector (class_6626): plain host stand-in, members the mod calls. */
public class class_6626 implements class_6130 {
    /** pieces */
    public List field_34944;
}
