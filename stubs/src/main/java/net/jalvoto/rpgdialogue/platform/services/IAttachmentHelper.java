// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): data kept per entity.
package net.jalvoto.rpgdialogue.platform.services;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_2960;

public interface IAttachmentHelper {
    /**
     * Data under an id, read as the default until set; copy: whether it carries over when the entity
     * is replaced (respawn). The codec is what it would be saved with.
     */
    <T> Attached<T> persistent(class_2960 id, Codec<T> codec, Supplier<T> initial, boolean copy);

    interface Attached<T> {
        T get(class_1297 entity);

        void set(class_1297 entity, T value);
    }
}
