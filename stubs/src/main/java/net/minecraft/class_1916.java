package net.minecraft;

/** Stand-in for Minecraft's TradeOfferList (class_1916): a merchant's offers in order. */
public class class_1916 extends java.util.ArrayList<class_1914> {
}
