package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's EntityView (class_1924): plain host stand-in, members the mod calls. */
public interface class_1924 {
    /** getEntitiesByClass ; <T extends 1297> List<T>, Predicate<? super T> */
    default List method_8390(Class a0, class_238 a1, Predicate a2) { return null; }
    /** getPlayers ; List<? extends 1657>; 3218 overrides -> List<3222> (code needs it) */
    default List method_18456() { return null; }
    /** getNonSpectatingEntities ; <T extends 1309> List<T> */
    default List method_18467(Class a0, class_238 a1) { return null; }
    /** getPlayerByUuid ; @Nullable */
    default class_1657 method_18470(UUID a0) { return null; }
}
