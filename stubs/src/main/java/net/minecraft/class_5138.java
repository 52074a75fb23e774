package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StructureAccessor (class_5138): plain host stand-in, members the mod calls. */
public class class_5138 {
    /** getStructureContaining ; 6862<3195>; empty start, not null */
    public class_3449 method_57560(class_2338 a0, class_6862 a1) { return null; }
}
