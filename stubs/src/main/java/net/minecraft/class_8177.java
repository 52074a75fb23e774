package net.minecraft;

/** Stand-in for Minecraft's BlockSetType (class_8177): a wood or metal set, whether its doors open by hand, and their sounds. */
public record class_8177(String name, boolean comp_1471, String sounds) {
    public static final class_8177 OAK = new class_8177("oak", true, "wooden");
    public static final class_8177 IRON = new class_8177("iron", false, "iron");

    /** The sound of one of this set's doors or trap doors opening or shutting. */
    public class_3414 sound(boolean trapdoor, boolean open) {
        return new class_3414(class_2960.method_60656("block." + sounds + (trapdoor ? "_trapdoor." : "_door.") + (open ? "open" : "close")));
    }
}
