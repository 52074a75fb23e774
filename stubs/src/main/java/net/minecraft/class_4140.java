package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's MemoryModuleType (class_4140): plain host stand-in, members the mod calls. */
public class class_4140<U> {
    /** HOME */
    public static final class_4140 field_18438 = null;
    /** JOB_SITE */
    public static final class_4140 field_18439 = null;
    /** MEETING_POINT */
    public static final class_4140 field_18440 = null;
    /** WALK_TARGET */
    public static final class_4140 field_18445 = null;
    /** LOOK_TARGET */
    public static final class_4140 field_18446 = null;
    /** INTERACTION_TARGET */
    public static final class_4140 field_18447 = null;
    /** PATH */
    public static final class_4140 field_18449 = null;
    /** POTENTIAL_JOB_SITE */
    public static final class_4140 field_25160 = null;
    /** DOORS_TO_CLOSE */
    public static final class_4140 field_26389 = null;
}
