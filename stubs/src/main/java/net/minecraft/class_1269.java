package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ActionResult (class_1269): plain host stand-in, members the mod calls. */
public enum class_1269 {
    field_5811, field_21466;
}
