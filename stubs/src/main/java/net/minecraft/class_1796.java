// Stand-in (stubs/) of the game's item cooldowns, kept per item and counted down each tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public boolean method_7904(class_1799 stack) { return ticksLeft.containsKey(stack.item); }

    public void method_62835(class_1799 stack, int ticks) {
        ticksLeft.put(stack.item, ticks);
        class_310.log("cooldown " + stack.item.id() + " " + ticks);
    }

    void tick() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
