/*
 * Connects the single shared AxeManager to the Fabric client. Its tick runs at the end of each
 * client tick, each attack on a player tries an axe ability, and every incoming game or chat
 * message goes to handleHit as a possible packet.
 */
package ru.galvadex.mineshieldaxe;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class MineshieldAxeClient implements ClientModInitializer {
    public static final String MOD_ID = "mineshield-axe";
    /**
     * Static so that the mixins reach this same instance and its timers.
     */
    public static final AxeManager AXE_MANAGER = new AxeManager();

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(AXE_MANAGER::tick);
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (player instanceof class_746 self && entity instanceof class_1657 target) AXE_MANAGER.tryUseAxeAbility(self, target);
            // Returns the pass result, so the attack itself goes ahead unchanged.
            return class_1269.field_5811;
        });
        // Game messages carry no sender, so null skips handleHit's sender check, while chat
        // messages pass the sender's profile name. A null local player ends in an exception that
        // handleHit swallows.
        ClientReceiveMessageEvents.GAME.register((message, overlay) ->
                AXE_MANAGER.handleHit(message.getString(), class_310.method_1551().field_1724, null));
        ClientReceiveMessageEvents.CHAT.register((message, signedMessage, sender, params, receptionTimestamp) ->
                AXE_MANAGER.handleHit(message.getString(), class_310.method_1551().field_1724, sender == null ? null : sender.getName()));
    }
}
