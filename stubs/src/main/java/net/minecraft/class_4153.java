package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's PointOfInterestStorage (class_4153): plain host stand-in, members the mod calls. */
public class class_4153 {
    /** remove */
    public void method_19112(class_2338 a0) { }
    /** getType ; Optional<6880<4158>> */
    public Optional method_19132(class_2338 a0) { return null; }
    /** getInSquare ; Predicate<6880<4158>>; Stream<4156> */
    public Stream method_22383(Predicate a0, class_2338 a1, int a2, class_4153.class_4155 a3) { return null; }

    /** Stand-in for Minecraft's PointOfInterestStorage.OccupationStatus (class_4153$class_4155): plain host stand-in, members the mod calls. */
    public static enum class_4155 {
        field_18489;
    }
}
