package net.minecraft;

import java.util.Locale;

/** Stand-in for Minecraft's NoteBlockInstrument (class_2766): each instrument and its note sound. */
public enum class_2766 implements class_3542 {
    HARP, BASEDRUM, SNARE, HAT, BASS, FLUTE, BELL, GUITAR, CHIME, XYLOPHONE, IRON_XYLOPHONE, COW_BELL, DIDGERIDOO, BIT, BANJO, PLING;

    /**
     * A direct, unregistered entry here; Minecraft's note sounds are registry references.
     */
    private final class_6880<class_3414> sound =
            new class_6880.class_6881<>(new class_3414(class_2960.method_60656("block.note_block." + method_15434())));

    public String method_15434() { return name().toLowerCase(Locale.ROOT); }

    /** getSound */
    public class_6880<class_3414> method_11886() { return sound; }
}
