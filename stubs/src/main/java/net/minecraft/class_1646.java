package net.minecraft;

/** Stand-in for Minecraft's VillagerEntity (class_1646): villager data, gossips and reputation, unhappiness, job-site tickets. */
public class class_1646 extends class_3988 implements class_3851 {
    private class_3850 data = new class_3850(class_3854.PLAINS, class_3852.field_17051, 1);
    private final class_4136 gossip = new class_4136();
    private int unhappy;

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public class_3850 method_7231() { return data; }

    @Override
    public void method_7195(class_3850 data) { this.data = data; }

    @SuppressWarnings("unchecked")
    @Override
    public class_4095<class_1646> method_18868() { return (class_4095<class_1646>) super.method_18868(); }

    /** releaseTicketFor: frees the point of interest the memory names in its level's POI storage. */
    public void method_19176(class_4140<class_4208> memory) {
        if (!(method_37908() instanceof class_3218 level)) return;
        method_18868().method_18904(memory).ifPresent(at -> {
            if (at.comp_2207().equals(level.method_27983()) && level.method_19494().method_19132(at.comp_2208()).isPresent())
                level.method_19494().releaseTicket(at.comp_2208());
        });
    }

    /** sayNo (setUnhappy): shakes its head for 40 ticks, with the villager's "no". */
    private void method_20264() {
        unhappy = 40;
        method_37908().method_43128(null, method_23317(), method_23318(), method_23321(),
                new class_3414(class_2960.method_60656("entity.villager.no")), class_3419.field_15254, 1f, 1f);
    }

    public boolean isUnhappy() { return unhappy > 0; }

    /** getReputation: the gossip about the player summed by weight. */
    public int method_20594(class_1657 player) { return gossip.reputation(player.method_5667()); }

    public class_4136 method_21651() { return gossip; }

    @Override
    public void tick() {
        super.tick();
        if (unhappy > 0) unhappy--;
    }
}
