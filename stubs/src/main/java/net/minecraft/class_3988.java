package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Stand-in for Minecraft's MerchantEntity (class_3988): offers made on first asking, a customer, experience. A wandering trader is one of its type. */
public class class_3988 extends class_1308 implements class_1915 {
    /** offers: null until first asked for. */
    @Nullable
    protected class_1916 field_17721;
    @Nullable
    private class_1657 customer;

    public class_3988(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);
    }

    /** getOffers: makes the (empty) list on first asking; a run adds offers to it. */
    @Override
    public class_1916 method_8264() {
        if (field_17721 == null) field_17721 = new class_1916();
        return field_17721;
    }

    @Override
    public int method_19269() { return 0; }

    public boolean method_18009() { return customer != null; }

    public void setCustomer(@Nullable class_1657 customer) { this.customer = customer; }
}
