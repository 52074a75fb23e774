package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's NoteBlockInstrument (class_2766): plain host stand-in, members the mod calls. */
public enum class_2766 implements class_3542 {
    ;
    /** getSound ; 6880<3414 SoundEvent> */
    public class_6880 method_11886() { return null; }
}
