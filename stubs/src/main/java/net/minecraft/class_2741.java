package net.minecraft;

/** Stand-in for Minecraft's Properties (class_2741): the block-state properties several blocks share. */
public class class_2741 {
    /** BED_PART */
    public static final class_2754<class_2742> field_12483 = new class_2754<>("part", class_2742.class);
    public static final class_2753 HORIZONTAL_FACING = new class_2753("facing", class_2350.NORTH, class_2350.SOUTH, class_2350.WEST, class_2350.EAST);
    public static final class_2746 OPEN = new class_2746("open");
}
