package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Registries (class_7923): plain host stand-in, members the mod calls. */
public class class_7923 {
    /** ITEM */
    public static final class_7922 field_41178 = null;
    /** VILLAGER_TYPE */
    public static final class_7922 field_41194 = null;
    /** VILLAGER_PROFESSION */
    public static final class_7922 field_41195 = null;
}
