package net.minecraft;

/** Stand-in for Minecraft's AbstractBlock (class_4970): plain host stand-in. */
public abstract class class_4970 {

    /** Stand-in for AbstractBlock.AbstractBlockState (class_4970$class_4971). */
    public abstract static class class_4971 {
        /** isIn */
        public boolean method_26164(class_6862 a0) { return false; }
        /** canPathfindThrough ; 1.21 form */
        public boolean method_26171(class_10 a0) { return false; }
        /** getBlock */
        public class_2248 method_26204() { return null; }
        /** isAir */
        public boolean method_26215() { return false; }
        /** getCollisionShape */
        public class_265 method_26220(class_1922 a0, class_2338 a1) { return null; }
        /** getFluidState */
        public class_3610 method_26227() { return null; }
        /** isOf */
        public boolean method_27852(class_2248 a0) { return false; }
    }
}
