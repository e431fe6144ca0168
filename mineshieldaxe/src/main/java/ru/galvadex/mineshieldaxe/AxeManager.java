/*
 * Runs a client-side axe ability game. An attack or item use with a main-hand item whose display
 * name holds a set phrase and a keyword sends a chat line framed as «type:target:sender:key».
 * Every client that reads the line back through handleHit checks the key, the sender and the
 * sender's held item before it applies the effect. Effects are tick counters (stun, inversion,
 * limbo, burning) that tick() counts down once per client tick while showing an overlay message,
 * and other code reads them through the public fields and is* methods. Fire moves through two
 * lists: pending entries wait out a delay, then become burning entries that expire back to air.
 */
package ru.galvadex.mineshieldaxe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3730;
import net.minecraft.class_746;
import net.minecraft.class_9334;

public class AxeManager {
    /**
     * Fixed value appended as the fourth field of every outgoing packet; handleHit drops any
     * packet whose fourth field differs.
     */
    private static final String PACKET_KEY = "MshAxeSecKey99";

    /**
     * Effect timers in client ticks, where zero means the effect is off; handleTimers lowers each
     * positive value by one per tick, and KeyBindingMixin reads the first two directly.
     */
    public int secbiStunTicks = 0;
    public int cactusInvertTicks = 0;
    public int justLimboTicks = 0;
    public int alfedovFireTicks = 0;

    /**
     * Fire blocks already placed, each with its remaining burn time.
     */
    private final List<BlueFireInstance> activeFires = new ArrayList<>();
    /**
     * Positions still waiting for their delay to run out; tick() moves each due one into
     * activeFires.
     */
    private final List<PendingFire> pendingFires = new ArrayList<>();
    private final Random random = new Random();
    /**
     * Maps an ability code to the wall-clock millisecond at which it may be used again; a missing
     * code counts as ready.
     */
    private final Map<String, Long> cooldowns = new HashMap<>();
    public long lastAxeUseTimestamp = 0;

    public void tick(class_310 client) {
        // Without a player and a world nothing advances, so timers and fire delays freeze until
        // both exist.
        if (client.field_1724 == null || client.field_1687 == null) return;
        handleTimers(client);
        updateAxeModels(client.field_1724);

        // Place soul fire once a pending entry's delay runs out, if the spot is free
        pendingFires.removeIf(pending -> {
            // The delay drops before the check, so an entry queued with delay 0 fires on the next
            // tick and one with delay 4 fires on the fourth.
            pending.delay--;
            if (pending.delay <= 0) {
                if (client.field_1687.method_8320(pending.pos).method_26215()) {
                    client.field_1687.method_8501(pending.pos, class_2246.field_22089.method_9564());
                    // Every fire burns for 80 ticks, so the rings queued by queueAlfedovFire also
                    // go out 2 ticks apart.
                    activeFires.add(new BlueFireInstance(pending.pos, 80));
                }
                // A due entry is dropped whether or not its block was placed, so an occupied spot
                // is skipped for good.
                return true;
            }
            return false;
        });

        // Emit particles while fire burns, then clear it to air
        activeFires.removeIf(fire -> {
            fire.ticksRemaining--;
            // About one tick in four spawns a particle at a random point over the block, 0.2 above
            // its base, moving upward.
            if (random.nextFloat() < 0.25f) {
                double px = fire.pos.method_10263() + random.nextDouble();
                double py = fire.pos.method_10264() + 0.2;
                double pz = fire.pos.method_10260() + random.nextDouble();
                client.field_1713.method_3056(class_2398.field_23114, px, py, pz, 0, 0.05, 0);
            }
            if (fire.ticksRemaining <= 0) {
                // The spot is reset to air without checking that it still holds the fire placed
                // here.
                client.field_1687.method_8501(fire.pos, class_2246.field_10124.method_9564());
                return true;
            }
            return false;
        });
    }

    /**
     * Walks every inventory slot. For each non-empty stack that has the field_49631 component and
     * whose name holds the phrase, it sets the field_54199 component to golden_axe. The equality
     * check skips stacks that already have that value.
     */
    private void updateAxeModels(class_746 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960() && stack.method_57826(class_9334.field_49631)) {
                String name = stack.method_7964().getString().toLowerCase();
                if (name.contains("топор дровосека")) {
                    class_2960 goldAxeModel = class_2960.method_60655("minecraft", "golden_axe");
                    if (!goldAxeModel.equals(stack.method_58694(class_9334.field_54199))) {
                        stack.method_57379(class_9334.field_54199, goldAxeModel);
                    }
                }
            }
        }
    }

    /**
     * Runs on item use. The main-hand stack must carry the name component, hold both the phrase
     * and the keyword, and be off its item cooldown. It then queues fire around the user locally
     * and sends an a5 packet that names the user as both target and sender. It also starts a
     * 100-tick item cooldown and sets the local burning timer to 80. The cooldowns map used by
     * useAbility plays no part here.
     */
    public void activateAlfedov(class_746 player) {
        class_1799 stack = player.method_6047();
        if (stack.method_7960() || !stack.method_57826(class_9334.field_49631)) return;
        String name = stack.method_7964().getString().toLowerCase();
        if (!(name.contains("топор дровосека") && name.contains("альфёд"))) return;

        if (player.method_7357().method_7904(stack)) return;

        queueAlfedovFire(player);
        sendAttackPacket("a5", player.method_5477().getString(), player.method_5477().getString());
        player.method_7357().method_62835(stack, 100);
        alfedovFireTicks = 80;
    }

    // Fills a 5x5 square around the target without its corners; outer rings ignite later
    private void queueAlfedovFire(class_1657 target) {
        class_2338 center = target.method_24515();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (Math.abs(x) == 2 && Math.abs(z) == 2) continue;
                // Every position stays at the level of the target's block position; y never
                // changes.
                class_2338 firePos = center.method_10069(x, 0, z);
                // The larger offset picks the ring: the center gets delay 0, ring 1 gets delay 2
                // and ring 2 gets delay 4. That gives 1 + 8 + 12 = 21 entries that catch outward.
                int dist = Math.max(Math.abs(x), Math.abs(z));
                pendingFires.add(new PendingFire(firePos, dist * 2));
            }
        }
    }

    /**
     * Called on each attack on another player. The first keyword that matches in this chain wins,
     * so a name holding several keywords uses the earliest. A name with the phrase but no listed
     * keyword sends nothing.
     */
    public void tryUseAxeAbility(class_746 player, class_1657 target) {
        class_1799 stack = player.method_6047();
        if (stack.method_7960() || !stack.method_57826(class_9334.field_49631)) return;
        String name = stack.method_7964().getString().toLowerCase();
        if (!name.contains("топор дровосека")) return;

        String code = "";
        if (name.contains("джаст")) code = "a1";
        else if (name.contains("секби")) code = "a2";
        else if (name.contains("кактус")) code = "a3";
        else if (name.contains("альцест")) code = "a4";

        if (!code.isEmpty()) {
            // 300 ticks serves both as the item cooldown and, through useAbility, as a per-code
            // lock of 300 * 50 = 15 000 ms.
            useAbility(player, code, target.method_5477().getString(), 300);
        }
    }

    // Chat packet format: «type:target:sender:key»
    public void handleHit(String rawMessage, class_746 localPlayer, String chatSender) {
        // Removes each § together with the character after it, so colored text still parses.
        String cleanMessage = rawMessage.replaceAll("§.", "");
        if (!cleanMessage.contains("«") || !cleanMessage.contains("»")) return;
        try {
            // Takes the text between the first « and the last ». If » comes first, substring
            // throws and the catch drops the message.
            int start = cleanMessage.indexOf("«") + 1;
            int end = cleanMessage.lastIndexOf("»");
            String[] parts = cleanMessage.substring(start, end).split(":");
            // Fields past the fourth are ignored.
            if (parts.length < 4) return;

            String type = parts[0];
            String nameInPacket = parts[1];
            String senderName = parts[2];
            String key = parts[3];
            if (!key.equals(PACKET_KEY)) return;
            // A chat message must come from the player named in the packet. Game messages pass
            // null and skip this check.
            if (chatSender != null && !chatSender.equalsIgnoreCase(senderName)) return;

            // The sender must be a player loaded in the local world who, when the message arrives,
            // holds an axe whose name matches the packet type; otherwise nothing happens.
            class_1657 sender = null;
            for (class_1657 p : localPlayer.method_37908().method_18456()) {
                if (p.method_5477().getString().equalsIgnoreCase(senderName)) {
                    sender = p;
                    break;
                }
            }

            if (sender == null) return;

            class_1799 handStack = sender.method_6047();
            if (!handStack.method_57826(class_9334.field_49631)) return;
            String itemName = handStack.method_7964().getString().toLowerCase();
            if (!itemName.contains("топор дровосека")) return;

            boolean valid = false;
            if (type.equals("a1") && itemName.contains("джаст")) valid = true;
            else if (type.equals("a2") && itemName.contains("секби")) valid = true;
            else if (type.equals("a3") && itemName.contains("кактус")) valid = true;
            else if (type.equals("a4") && itemName.contains("альцест")) valid = true;
            else if (type.equals("a5") && itemName.contains("альфёд")) valid = true;
            if (!valid) return;

            // Every client that sees a5 queues fire around the named player if that player is
            // loaded. The burning timer starts only on the target's own client.
            if (type.equals("a5")) {
                for (class_1657 p : localPlayer.method_37908().method_18456()) {
                    if (p.method_5477().getString().equalsIgnoreCase(nameInPacket)) {
                        queueAlfedovFire(p);
                        if (p.method_5667().equals(localPlayer.method_5667())) alfedovFireTicks = 80;
                        break;
                    }
                }
                return;
            }

            // Every other type acts only on the client whose player is the target, and names
            // compare case-insensitively.
            if (nameInPacket.equalsIgnoreCase(localPlayer.method_5477().getString())) {
                switch (type) {
                    case "a1":
                        // The effect lasts 240 ticks at amplifier 0. justLimboTicks runs for the
                        // same length, so handleTimers removes the effect when the counter reaches
                        // zero.
                        localPlayer.method_6092(new class_1293(class_1294.field_38092, 240, 0));
                        justLimboTicks = 240;
                        break;
                    case "a2": secbiStunTicks = 60; break;
                    case "a3": cactusInvertTicks = 160; break;
                    case "a4": executeAlcest(localPlayer); break;
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Each active timer loses one tick and shows its own line in the overlay slot, which the true
     * flag selects.
     */
    private void handleTimers(class_310 client) {
        if (secbiStunTicks > 0) {
            secbiStunTicks--;
            client.field_1724.method_7353(class_2561.method_43470("Ваши Движения остановил СЕКбоба"), true);
        }
        if (cactusInvertTicks > 0) {
            cactusInvertTicks--;
            client.field_1724.method_7353(class_2561.method_43470("Вы накололись кактусом"), true);
        }
        if (justLimboTicks > 0) {
            justLimboTicks--;
            client.field_1724.method_7353(class_2561.method_43470("И... где все?"), true);
            // The effect granted by a1 is removed on the tick its counter reaches zero.
            if (justLimboTicks <= 0) client.field_1724.method_6016(class_1294.field_38092);
        }
        if (alfedovFireTicks > 0) {
            alfedovFireTicks--;
            client.field_1724.method_7353(class_2561.method_43470("ТЫ ГАРИШЬ КАК ОГОНИА"), true);
        }
    }

    /**
     * Limits each code by wall-clock time, at ticks * 50 ms: 300 ticks blocks the code for 15 000
     * ms. Only when the call passes does it record the timestamp, send the packet and start the
     * item cooldown on the current main-hand stack.
     */
    public void useAbility(class_746 player, String code, String target, int ticks) {
        long now = System.currentTimeMillis();
        // A stored time later than now means the code is still cooling down, so the call returns
        // without sending.
        if (cooldowns.getOrDefault(code, 0L) > now) return;
        cooldowns.put(code, now + (ticks * 50L));
        lastAxeUseTimestamp = now;
        sendAttackPacket(code, target, player.method_5477().getString());
        player.method_7357().method_62835(player.method_6047(), ticks);
    }

    /**
     * Builds the framed text that handleHit parses and sends it through the client's network
     * handler. With no handler, nothing is sent.
     */
    public void sendAttackPacket(String type, String targetName, String senderName) {
        String code = "«" + type + ":" + targetName + ":" + senderName + ":" + PACKET_KEY + "»";
        if (class_310.method_1551().method_1562() != null) {
            class_310.method_1551().method_1562().method_45729(code);
        }
    }

    /**
     * Spawns a field_6112 entity at the victim's position in the victim's world. A separate thread
     * then sleeps 400 ms and hands a red message to the connection through execute, which runs
     * that step on the client thread, while the sleep stays off it.
     */
    private void executeAlcest(class_746 victim) {
        class_1538 lightning = class_1299.field_6112.method_5883(victim.method_37908(), class_3730.field_16461);
        if (lightning != null) {
            lightning.method_33574(victim.method_19538());
            victim.method_37908().method_8649(lightning);
        }
        new Thread(() -> {
            try { Thread.sleep(400); } catch (Exception ignored) {}
            class_310.method_1551().execute(() -> {
                if (class_310.method_1551().method_1562() != null) {
                    class_310.method_1551().method_1562().method_48296()
                            .method_10747(class_2561.method_43470("§cВас поразила мощь топора!"));
                }
            });
        }).start();
    }

    /**
     * A fire block that has been placed; tick() counts down ticksRemaining while pos stays fixed.
     */
    private static class BlueFireInstance {
        public final class_2338 pos;
        public int ticksRemaining;
        public BlueFireInstance(class_2338 pos, int ticksRemaining) {
            this.pos = pos;
            this.ticksRemaining = ticksRemaining;
        }
    }

    /**
     * A fire position waiting to be placed; tick() lowers delay once per tick until it reaches
     * zero.
     */
    private static class PendingFire {
        public final class_2338 pos;
        public int delay;
        public PendingFire(class_2338 pos, int delay) {
            this.pos = pos;
            this.delay = delay;
        }
    }

    /**
     * Each of these reports true while its counter is above zero.
     */
    public boolean isInLimbo() { return justLimboTicks > 0; }

    public boolean isStunned() {
        return secbiStunTicks > 0;
    }

    public boolean isInverted() {
        return cactusInvertTicks > 0;
    }
}
