// Stand-in (stubs/) of the game client: the world, the local player and the tick; prints what the game shows.
package net.minecraft;

import java.io.PrintStream;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_1937 field_1687;
    public final class_702 field_1713 = new class_702();
    public final class_315 field_1690 = new class_315();
    private final class_918 itemRenderer = new class_918();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final PrintStream out;
    class_634 network;
    int ticks;
    private String actionBar, lastActionBar;

    class_310(PrintStream out) {
        this.out = out;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    static void log(String event) { instance.out.println(instance.ticks + " " + event); }

    public class_634 method_1562() { return network; }

    public class_918 method_1480() { return itemRenderer; }

    public void execute(Runnable task) { tasks.add(task); }

    // Right click with the main hand
    public void method_1583() { log("use " + field_1724.method_6047().item.id()); }

    void join(String name, class_243 pos) {
        field_1687 = new class_1937();
        field_1724 = new class_746(field_1687, name, pos);
        network = new class_634();
    }

    // The server delivers a line: a player's chat message (CHAT, shown as <sender> text) or, with no sender, a system message (GAME)
    void receive(String sender, String text) {
        Objects.requireNonNull(network, "not connected");
        String line = sender == null ? text : "<" + sender + "> " + text;
        class_2561 message = class_2561.method_43470(line);
        log("chat " + line);
        // Passes null signed message and parameters; the game always supplies the parameters.
        if (sender != null) ClientReceiveMessageEvents.CHAT.invoker().onReceiveChatMessage(message, null, new GameProfile(sender), null, java.time.Instant.now());
        else ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(message, false);
    }

    void showActionBar(String text) { actionBar = text; }

    void tick() {
        ticks++;
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        if (field_1724 != null) field_1724.method_7357().tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (!Objects.equals(actionBar, lastActionBar)) log(actionBar == null ? "actionbar" : "actionbar " + actionBar);
        lastActionBar = actionBar;
        // Action bar text lasts one tick here unless set again; the game's hud keeps it about
        // three seconds.
        actionBar = null;
    }
}
