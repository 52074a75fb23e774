/*
 * Fabric side of the registry-helper service: registers a villager profession into the built-in
 * registry at the moment registerProfession is called, then returns a supplier that hands back
 * that already-registered instance.
 */
package net.jalvoto.rpgvillagers.fabric.platform;

import com.google.common.collect.ImmutableSet;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_4158;
import net.minecraft.class_7923;
import net.jalvoto.rpgvillagers.platform.services.IRegistryHelper;

public final class FabricRegistryHelper implements IRegistryHelper {

    @Override
    public Supplier<class_3852> registerProfession(class_2960 id) {
        // Registration happens eagerly here. The same class_4158 constant fills both predicate
        // slots, both sets are empty and the last argument is null.
        class_3852 profession = class_2378.method_10230(class_7923.field_41195, id,
                new class_3852(id.method_12832(), class_4158.field_39277, class_4158.field_39277, ImmutableSet.of(),
                        ImmutableSet.of(), null));
        // Each get() returns the one instance registered above; nothing is looked up or created
        // lazily.
        return () -> profession;
    }
}
