package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

/** Stand-in for Minecraft's PointOfInterestType (class_4158): which block states are one and how many may claim it. */
public record class_4158(Predicate<class_2680> states, int comp_816) {
    /** NONE: no point of interest at all */
    public static final Predicate<class_6880<class_4158>> field_39277 = entry -> false;

    public static final class_4158 HOME = register("home", 1, s -> s.method_26204() instanceof class_2244
            && s.method_11654(class_2741.field_12483) == class_2742.field_12560);
    public static final class_4158 MEETING = register("meeting", 32, s -> s.method_27852(class_2246.BELL));
    public static final class_4158 BUTCHER = register("butcher", 1, s -> s.method_27852(class_2246.field_16334));
    public static final class_4158 FISHERMAN = register("fisherman", 1, s -> s.method_27852(class_2246.BARREL));

    private static class_4158 register(String id, int tickets, Predicate<class_2680> states) {
        return class_2378.method_10230(class_7923.POINT_OF_INTEREST_TYPE, class_2960.method_60656(id), new class_4158(states, tickets));
    }

    /** The point of interest a block state is (a bed's head is a home, a workstation its job site), if any. */
    public static Optional<class_6880<class_4158>> typeOf(class_2680 state) {
        return class_7923.POINT_OF_INTEREST_TYPE.streamEntries().filter(e -> e.comp_349().states.test(state))
                .<class_6880<class_4158>>map(e -> e).findFirst();
    }

    /** Whether an entry is this type. */
    public boolean is(class_6880<class_4158> entry) { return entry.comp_349() == this; }
}
