// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): its Fabric start. Opens dialogues when
// a player uses an entity (default phase) and loads the dialogues on reload.
package net.jalvoto.rpgdialogue.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.jalvoto.rpgdialogue.dialogue.DialogueInteraction;
import net.jalvoto.rpgdialogue.dialogue.DialogueManager;
import net.minecraft.class_3264;

public final class RpgDialogueFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hit) -> DialogueInteraction.open(player, entity));
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new DialogueManager.Loader());
    }
}
