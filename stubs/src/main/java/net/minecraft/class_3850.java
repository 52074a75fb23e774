package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's VillagerData (class_3850): plain host stand-in, members the mod calls. */
public class class_3850 {
    /** getType */
    public class_3854 method_16919() { return null; }
    /** withProfession */
    public class_3850 method_16921(class_3852 a0) { return null; }
    /** getProfession */
    public class_3852 method_16924() { return null; }
}
