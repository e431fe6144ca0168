// Stand-in (stubs/) of the game's items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8825 = new class_1792("golden_axe");
}
