package net.minecraft;

/** Stand-in for Minecraft's NoteBlock (class_2428). */
public class class_2428 extends class_2248 {
    /** INSTRUMENT */
    public static final class_2754<class_2766> field_11325 = new class_2754<>("instrument", class_2766.class);

    public class_2428() { super(true, field_11325); }

    /** getNotePitch: note 12 is pitch 1, each twelve notes an octave */
    public static float method_49818(int note) { return (float) Math.pow(2.0, (note - 12) / 12.0); }
}
