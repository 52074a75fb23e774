package net.minecraft;

/** Stand-in for Minecraft's TradeOffer (class_1914): what a villager wants, what it gives, and how often. */
public class class_1914 {
    private final class_1799 buy, sell;
    private final int uses, maxUses;

    public class_1914(class_1799 buy, class_1799 sell, int uses, int maxUses) { this.buy = buy; this.sell = sell; this.uses = uses; this.maxUses = maxUses; }

    /** getSellItem */
    public class_1799 method_8250() { return sell; }
    /** isDisabled: used up */
    public boolean method_8255() { return uses >= maxUses; }
}
