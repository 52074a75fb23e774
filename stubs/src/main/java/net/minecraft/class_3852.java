package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's VillagerProfession (class_3852): plain host stand-in, members the mod calls. */
public record class_3852() {
    /** NONE */
    public static final class_3852 field_17051 = null;
    /** NITWIT */
    public static final class_3852 field_17062 = null;
    /** IS_ACQUIRABLE_JOB_SITE */
    public static final Predicate field_39308 = null;
}
