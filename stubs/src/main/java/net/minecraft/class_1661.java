// Stand-in (stubs/) of the game's player inventory; the main hand is the selected slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    /**
     * This stub has 36 slots, while the game's inventory size also counts armour and offhand
     * slots.
     */
    private final class_1799[] slots = new class_1799[36];
    int selected;

    class_1661() { Arrays.fill(slots, new class_1799(new class_1792("air"))); }

    public int method_5439() { return slots.length; }

    public class_1799 method_5438(int slot) { return slots[slot]; }

    void set(int slot, class_1799 stack) { slots[slot] = stack; }
}
