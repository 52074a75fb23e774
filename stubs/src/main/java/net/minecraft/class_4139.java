package net.minecraft;

/** Stand-in for Minecraft's VillageGossipType (class_4139): a kind of gossip with its weight in reputation and its cap. */
public enum class_4139 {
    /** MINOR_NEGATIVE */ field_18425(-1, 200);

    private final int weight;
    private final int max;

    class_4139(int weight, int max) {
        this.weight = weight;
        this.max = max;
    }

    public int weight() { return weight; }

    public int max() { return max; }
}
