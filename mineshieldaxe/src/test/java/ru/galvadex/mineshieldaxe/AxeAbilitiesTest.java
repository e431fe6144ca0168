package ru.galvadex.mineshieldaxe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Loader;

// Each test runs a script through the stand-in loader, which joins the mod as Fabric does, and reads what the game shows.
class AxeAbilitiesTest {
    /**
     * Shared value that the mod puts as the last field of each line it sends; incoming lines with
     * another key or none are ignored, as the last test shows.
     */
    private static final String KEY = "MshAxeSecKey99";

    /**
     * Every script starts with Steve at 0.5 64 0.5 and Bob at 3.5 64 0.5, so their block positions
     * are the floors 0 64 0 and 3 64 0. The result is the printed lines, each beginning with the
     * tick it was logged at.
     */
    private static List<String> game(String... commands) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String script = "join Steve 0.5 64 0.5\nplayer Bob 3.5 64 0.5\n" + String.join("\n", commands);
        Loader.run(new StringReader(script), new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private static List<String> matching(List<String> lines, String part) {
        return lines.stream().filter(l -> l.contains(part)).toList();
    }

    @Test
    void hitSendsTheAxesCodeOnceAndStartsItsCooldown() throws Exception {
        // The four suffixed names send a2, a1, a3 and a4 in script order. The repeated first hit
        // sends nothing, yet the other axes still send at tick 0. The bare prefix name and the
        // unnamed axe send nothing.
        List<String> out = game("hold Steve iron_axe Топор Дровосека Секби", "attack Bob", "attack Bob",
                "hold Steve iron_axe Топор Дровосека Джаст", "attack Bob", "hold Steve iron_axe Топор Дровосека Кактус", "attack Bob",
                "hold Steve iron_axe Топор Дровосека Альцест", "attack Bob", "hold Steve iron_axe Топор Дровосека", "attack Bob",
                "hold Steve iron_axe", "attack Bob");
        assertEquals(List.of("0 send «a2:Bob:Steve:" + KEY + "»", "0 send «a1:Bob:Steve:" + KEY + "»",
                "0 send «a3:Bob:Steve:" + KEY + "»", "0 send «a4:Bob:Steve:" + KEY + "»"), matching(out, " send "));
        // Index 2 because the send at index 0 is followed by the server's echo as a chat line, so
        // the 300-tick cooldown is logged after sending.
        assertEquals("0 cooldown iron_axe 300", out.get(2));
    }

    @Test
    void limboDarkensFor240Ticks() throws Exception {
        List<String> out = game("hold Bob iron_axe Топор Дровосека Джаст", "say Bob «a1:Steve:Bob:" + KEY + "»", "tick 240");
        assertTrue(out.contains("0 effect+ darkness 240"));
        assertTrue(out.contains("1 actionbar И... где все?"));
        // Darkness is removed exactly once, at tick 240.
        assertEquals(List.of("240 effect- darkness"), matching(out, "effect-"));
    }

    @Test
    void stunReleasesMovementKeysFor60Ticks() throws Exception {
        // Keys pressed beforehand read as released through tick 59, and read as pressed again at
        // tick 60.
        List<String> out = game("hold Bob iron_axe Топор Дровосека Секби", "press forward back left right jump",
                "say Bob «a2:Steve:Bob:" + KEY + "»", "tick 59", "keys", "tick", "keys");
        assertTrue(out.contains("59 keys forward=false back=false left=false right=false jump=false"));
        assertTrue(out.contains("1 actionbar Ваши Движения остановил СЕКбоба"));
        assertTrue(out.contains("60 keys forward=true back=true left=true right=true jump=true"));
    }

    @Test
    void cactusSwapsKeysFor160Ticks() throws Exception {
        // With forward, left and jump pressed, the keys read as back, right and jump for 159
        // ticks: forward swaps with back and left with right, while jump is untouched. At tick 160
        // they read as pressed.
        List<String> out = game("hold Bob iron_axe Топор Дровосека Кактус", "press forward left jump",
                "say Bob «a3:Steve:Bob:" + KEY + "»", "tick 159", "keys", "tick", "keys");
        assertTrue(out.contains("159 keys forward=false back=true left=false right=true jump=true"));
        assertTrue(out.contains("1 actionbar Вы накололись кактусом"));
        assertTrue(out.contains("160 keys forward=true back=false left=true right=false jump=true"));
    }

    @Test
    void alcestStrikesLightningThenKicks() throws Exception {
        // Lightning lands on Steve's own position at tick 0. The kick is only expected after 600
        // ms of real time and one more tick, and it is logged at tick 1.
        List<String> out = game("hold Bob iron_axe Топор Дровосека Альцест", "say Bob «a4:Steve:Bob:" + KEY + "»", "wait 600", "tick");
        assertTrue(out.contains("0 spawn lightning_bolt 0.5 64.0 0.5"));
        assertTrue(out.contains("1 disconnect §cВас поразила мощь топора!"));
    }

    @Test
    void alfedovClickSetsARingOfSoulFire() throws Exception {
        // The stone at 2 64 0 lies in the outer ring. The second use, at tick 50, falls inside the
        // 100-tick cooldown, so only one a5 line goes out, addressed by Steve to himself.
        List<String> out = game("block 2 64 0 stone", "hold Steve iron_axe Топор Дровосека Альфёдов", "use", "tick 50", "use",
                "tick 40", "particles");
        assertEquals(List.of("0 send «a5:Steve:Steve:" + KEY + "»"), matching(out, " send "));
        // The centre catches at tick 1 and turns back to air at tick 80. The action bar is empty
        // again by tick 81.
        assertTrue(out.containsAll(List.of("0 cooldown iron_axe 100", "0 swing main_hand", "1 block 0 64 0 soul_fire",
                "1 actionbar ТЫ ГАРИШЬ КАК ОГОНИА", "80 block 0 64 0 air", "81 actionbar")));
        // Fire spreads outward, and the eight blocks round the centre catch at tick 2.
        assertEquals(8, out.stream().filter(l -> l.startsWith("2 block") && l.endsWith("soul_fire")).count());
        // At tick 4 the outer ring gets 11 blocks, and neither the stone at 2 64 0 nor the corner
        // 2 64 2 is among them.
        List<String> outer = out.stream().filter(l -> l.startsWith("4 block")).toList();
        assertEquals(11, outer.size());
        assertFalse(outer.contains("4 block 2 64 0 soul_fire") || outer.contains("4 block 2 64 2 soul_fire"));
        // The outer ring clears at tick 83, 79 ticks after it was set, the same span as the
        // centre's 1 to 80.
        assertEquals(11, out.stream().filter(l -> l.startsWith("83 block") && l.endsWith("air")).count());
        // This checks only that one line names the flame type, not how many particles it counts.
        assertEquals(1, matching(out, "particles soul_fire_flame").size());
        // The right click never reaches the game's own use, which would print a use line.
        assertTrue(matching(out, " use ").isEmpty());
    }

    @Test
    void alfedovFromAnotherSetsTheRingRoundHim() throws Exception {
        // With Bob as target, Steve's client lights the centre at Bob's block 3 64 0 after one
        // tick. No action bar shows, since the target is not the local player.
        List<String> out = game("hold Bob iron_axe Топор Дровосека Альфёдов", "say Bob «a5:Bob:Bob:" + KEY + "»", "tick");
        assertEquals(List.of("1 block 3 64 0 soul_fire"), matching(out, "block"));
        assertTrue(matching(out, "actionbar").isEmpty());
    }

    @Test
    void incomingLinesAreDroppedUnlessTheyFitEveryRule() throws Exception {
        // These lines are dropped in turn: a wrong key; no key; a system line targeting Alice
        // before she exists; Bob's chat naming Alice as sender; Alice's chat naming Bob; and a1
        // while Bob holds the a2 axe. Only the final system line takes effect. It is wrapped in §
        // colour codes and names Bob, who holds the a1 axe again.
        List<String> out = game("hold Bob iron_axe Топор Дровосека Джаст", "say Bob «a1:Steve:Bob:WrongKey»",
                "say Bob «a1:Steve:Bob»", "chat «a1:Steve:Alice:" + KEY + "»", "say Bob «a1:Alice:Bob:" + KEY + "»",
                "player Alice 6.5 64 0.5", "say Alice «a1:Steve:Bob:" + KEY + "»",
                "hold Bob iron_axe Топор Дровосека Секби", "say Bob «a1:Steve:Bob:" + KEY + "»",
                "hold Bob iron_axe Топор Дровосека Джаст", "chat §e«§aa1:Steve:Bob:" + KEY + "»");
        assertEquals(List.of("0 effect+ darkness 240"), matching(out, "effect"));
        // This is the very last line, so the accepted line acts at once at tick 0 and nothing is
        // printed after it.
        assertEquals("0 effect+ darkness 240", out.get(out.size() - 1));
    }

    @Test
    void namedAxesAreDrawnAsGoldenAxes() throws Exception {
        // Before any tick, the lower-case named axe still draws as an iron axe. From tick 1 on it
        // draws as a golden axe, as does a stick bearing just the prefix name, while a sword named
        // otherwise keeps its model.
        List<String> out = game("hold Steve iron_axe топор дровосека джаст", "render Steve", "tick", "render Steve",
                "hold Bob stick Топор Дровосека", "render Bob", "hold Bob diamond_sword Меч", "render Bob");
        assertEquals(List.of("0 render minecraft:iron_axe", "1 render minecraft:golden_axe", "1 render minecraft:golden_axe",
                "1 render minecraft:diamond_sword"), matching(out, "render"));
    }
}
