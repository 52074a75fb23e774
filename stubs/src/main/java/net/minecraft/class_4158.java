package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's PointOfInterestType (class_4158): plain host stand-in, members the mod calls. */
public record class_4158() {
    /** NONE */
    public static final Predicate field_39277 = null;
}
