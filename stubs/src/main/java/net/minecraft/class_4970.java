package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's AbstractBlock (class_4970): what a block says of its states' shape, paths and fluid. */
public abstract class class_4970 {
    /** Whether a state of this block has a (full) collision shape. */
    protected boolean collides(class_2680 state) { return true; }
    /** Whether a mob's path may lead through a state of this block. */
    protected boolean canPathfindThrough(class_2680 state, class_10 type) { return false; }
    protected class_3610 getFluidState(class_2680 state) { return class_3612.EMPTY.getDefaultState(); }

    /** Stand-in for AbstractBlock.AbstractBlockState (class_4970$class_4971). */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }

        private class_2680 self() { return (class_2680) this; }

        /** isIn: the block's registry entry is in the tag */
        public boolean method_26164(class_6862<class_2248> tag) { return owner.getRegistryEntry().method_40220(tag); }
        public boolean method_26171(class_10 type) { return owner.canPathfindThrough(self(), type); }
        public class_2248 method_26204() { return owner; }
        public boolean method_26215() { return owner == class_2246.field_10124; }
        /** getCollisionShape: full or empty */
        public class_265 method_26220(class_1922 world, class_2338 pos) { return owner.collides(self()) ? class_265.FULL : class_265.EMPTY; }
        public class_3610 method_26227() { return owner.getFluidState(self()); }
        public boolean method_27852(class_2248 block) { return owner == block; }
    }
}
