// Stand-in (stubs/) of the game's input: reads one command a line and drives the stand-in client; see README.md.
package net.minecraft;

import java.io.BufferedReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

public final class Console {
    private static final List<String> KEYS = List.of("forward", "back", "left", "right", "jump");

    public static void run(Reader in, PrintStream out) throws Exception {
        class_310 client = new class_310(out);
        BufferedReader lines = new BufferedReader(in);
        for (String line; (line = lines.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                command(client, line.split(" +"));
            } catch (Exception e) {
                class_310.log("? " + line);
            }
        }
        out.flush();
    }

    private static void command(class_310 client, String[] w) throws Exception {
        switch (w[0]) {
            case "join" -> client.join(w[1], position(w));
            case "player" -> new class_1657(client.field_1687, w[1], position(w));
            case "hold" -> {
                class_1799 stack = new class_1799(new class_1792(w[2]));
                if (w.length > 3) stack.method_57379(class_9334.field_49631, class_2561.method_43470(words(w, 3)));
                class_1661 inventory = player(client, w[1]).method_31548();
                inventory.set(inventory.selected, stack);
            }
            case "attack" -> {
                class_1657 target = player(client, w[1]);
                if (AttackEntityCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808, target, null)
                        == class_1269.field_5811) class_310.log("attack " + w[1]);
            }
            case "use" -> client.method_1583();
            case "press", "release" -> {
                for (String key : Arrays.asList(w).subList(1, w.length)) key(client, key).field_1653 = w[0].equals("press");
            }
            case "keys" -> {
                StringBuilder keys = new StringBuilder("keys");
                for (String key : KEYS) keys.append(' ').append(key).append('=').append(key(client, key).method_1434());
                class_310.log(keys.toString());
            }
            case "say" -> client.receive(w[1], words(w, 2));
            case "chat" -> client.receive(null, words(w, 1));
            case "block" -> client.field_1687.method_8501(new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), new class_2248(w[4]));
            case "render" -> client.method_1480().draw(player(client, w[1]).method_6047());
            case "particles" -> client.field_1713.added.forEach((type, count) -> class_310.log("particles " + type + " " + count));
            case "tick" -> {
                for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--) client.tick();
            }
            case "wait" -> Thread.sleep(Long.parseLong(w[1]));
            default -> throw new IllegalArgumentException(w[0]);
        }
    }

    // The command's words from the given one on, as one text
    private static String words(String[] w, int from) { return String.join(" ", Arrays.asList(w).subList(from, w.length)); }

    private static class_243 position(String[] w) {
        return new class_243(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
    }

    private static class_1657 player(class_310 client, String name) {
        return client.field_1687.method_18456().stream().filter(p -> p.method_5477().getString().equals(name)).findFirst().orElseThrow();
    }

    private static class_304 key(class_310 client, String name) {
        class_315 o = client.field_1690;
        return new class_304[] {o.field_1894, o.field_1881, o.field_1913, o.field_1849, o.field_1903}[KEYS.indexOf(name)];
    }
}
