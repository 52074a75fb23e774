package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's VoxelShape (class_265): plain host stand-in, members the mod calls. */
public class class_265 {
    /** isEmpty */
    public boolean method_1110() { return false; }
}
