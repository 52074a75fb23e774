package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;

/**
 * Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with plain ways for a run
 * to act as one (use an entity or a block, break a block, close the open screen), firing Fabric's events.
 */
public class class_3222 extends class_1657 {
    private class_3988 tradingWith;

    public class_3222(class_3218 world, String name) {
        super(class_1299.PLAYER, world, name);
    }

    /** Uses an entity: Fabric's UseEntityCallback first; on PASS a merchant with offers starts trading. */
    public class_1269 useEntity(class_1297 entity, class_1268 hand) {
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(this, method_37908(), hand, entity, null);
        if (result != class_1269.field_5811 || !(entity instanceof class_3988 merchant)) return result;
        if (!merchant.method_5805() || merchant.method_6109() || merchant.method_6113() || merchant.method_18009()
                || merchant.method_8264().isEmpty()) return result;
        merchant.setCustomer(this);
        tradingWith = merchant;
        System.out.println("[screen] " + method_5477().getString() + " trades with " + merchant);
        return class_1269.field_21466;
    }

    /** Uses a block: Fabric's UseBlockCallback first; on PASS a block with an inventory opens as a container screen. */
    public class_1269 useBlock(class_2338 pos, class_1268 hand) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(this, method_37908(), hand, new class_3965(pos));
        if (result == class_1269.field_5811 && method_37908().method_8321(pos) instanceof class_1263) {
            System.out.println("[screen] " + method_5477().getString() + " opens the container at " + pos.method_23854());
        }
        return result;
    }

    /** Breaks a block: it turns to air, then Fabric's PlayerBlockBreakEvents.AFTER fires. */
    public boolean breakBlock(class_2338 pos) {
        class_1937 world = method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        class_2586 blockEntity = world.method_8321(pos);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, state, blockEntity);
        return true;
    }

    /** Closes the open screen. */
    public void closeHandledScreen() { method_14247(); }

    /** onHandledScreenClosed: the container or trade screen is gone. ContainerLootMixin hooks its RETURN. */
    @Override
    public void method_14247() {
        super.method_14247();
        if (tradingWith != null) tradingWith.setCustomer(null);
        tradingWith = null;
    }
}
