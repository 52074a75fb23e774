package net.minecraft.server;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's MinecraftServer (MinecraftServer): plain host stand-in, members the mod calls. */
public class MinecraftServer {
    /** getWorlds ; Iterable<3218> */
    public Iterable method_3738() { return null; }
    /** getTicks */
    public int method_3780() { return 0; }
    /** getStructureTemplateManager */
    public class_3485 method_27727() { return null; }
    /** getRegistryManager */
    public class_5455.class_6890 method_30611() { return null; }
}
