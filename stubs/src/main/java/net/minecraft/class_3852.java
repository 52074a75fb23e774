package net.minecraft;

import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;
import org.jetbrains.annotations.Nullable;

/** Stand-in for Minecraft's VillagerProfession (class_3852): a job, the workstation it holds and the ones it may take. */
public record class_3852(String name, Predicate<class_6880<class_4158>> heldWorkstation, Predicate<class_6880<class_4158>> acquirableWorkstation,
                         ImmutableSet<class_1792> gatherableItems, ImmutableSet<class_2248> secondaryJobSites, @Nullable class_3414 workSound) {
    /** IS_ACQUIRABLE_JOB_SITE: a workstation some profession holds */
    public static final Predicate<class_6880<class_4158>> field_39308 =
            entry -> class_7923.field_41195.streamEntries().anyMatch(p -> p.comp_349().heldWorkstation.test(entry));

    /** NONE */
    public static final class_3852 field_17051 = register("none", class_4158.field_39277, field_39308);
    /** NITWIT */
    public static final class_3852 field_17062 = register("nitwit", class_4158.field_39277, class_4158.field_39277);
    public static final class_3852 BUTCHER = register("butcher", e -> class_4158.BUTCHER.is(e), null);
    public static final class_3852 FISHERMAN = register("fisherman", e -> class_4158.FISHERMAN.is(e), null);

    private static class_3852 register(String id, Predicate<class_6880<class_4158>> held, Predicate<class_6880<class_4158>> acquirable) {
        // Every profession gets no work sound here, while Minecraft gives butcher and fisherman
        // their own.
        return class_2378.method_10230(class_7923.field_41195, class_2960.method_60656(id),
                new class_3852(id, held, acquirable == null ? held : acquirable, ImmutableSet.of(), ImmutableSet.of(), null));
    }

    @Override public String toString() { return name; }
}
