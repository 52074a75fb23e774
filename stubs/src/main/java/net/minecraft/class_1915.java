package net.minecraft;

/** Stand-in for Minecraft's Merchant (class_1915): trade offers and experience. */
public interface class_1915 {
    /** getOffers */
    class_1916 method_8264();

    /** getExperience */
    int method_19269();
}
