package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Merchant (class_1915): plain host stand-in, members the mod calls. */
public interface class_1915 {
    /** getOffers */
    default class_1916 method_8264() { return null; }
    /** getExperience */
    default int method_19269() { return 0; }
}
