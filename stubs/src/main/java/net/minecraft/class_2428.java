package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's NoteBlock (class_2428): plain host stand-in, members the mod calls. */
public class class_2428 extends class_2248 {
    /** INSTRUMENT */
    public static final class_2754 field_11325 = null;
    /** getNotePitch */
    public static float method_49818(int a0) { return 0; }
}
