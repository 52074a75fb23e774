// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): its platform services. Attachments are
// kept in memory by entity UUID (nothing is saved in this world), so a respawned player, a new
// entity with the same UUID, keeps them when copy is set and starts afresh otherwise.
package net.jalvoto.rpgdialogue.platform;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.jalvoto.rpgdialogue.platform.services.IAttachmentHelper;
import net.minecraft.class_1297;
import net.minecraft.class_2960;

public final class Services {
    public static final IAttachmentHelper ATTACHMENTS = new IAttachmentHelper() {
        @Override
        public <T> Attached<T> persistent(class_2960 id, Codec<T> codec, Supplier<T> initial, boolean copy) {
            Map<UUID, Map.Entry<class_1297, T>> held = new HashMap<>();
            return new Attached<>() {
                @Override
                public T get(class_1297 entity) {
                    Map.Entry<class_1297, T> entry = held.get(entity.method_5667());
                    return entry == null || !copy && entry.getKey() != entity ? initial.get() : entry.getValue();
                }

                @Override
                public void set(class_1297 entity, T value) {
                    held.put(entity.method_5667(), Map.entry(entity, value));
                }
            };
        }
    };

    private Services() {
    }
}
