package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's BlockSetType (class_8177): plain host stand-in, members the mod calls. */
public record class_8177() {
    /** canOpenByHand ; door/trapdoor opens by hand */
    public boolean comp_1471() { return false; }
}
