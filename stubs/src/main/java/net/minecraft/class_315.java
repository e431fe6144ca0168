// Stand-in (stubs/) of the game's options: the movement and jump key bindings.
package net.minecraft;

public class class_315 {
    public final class_304 field_1894 = new class_304(), field_1881 = new class_304(), field_1913 = new class_304(),
            field_1849 = new class_304(), field_1903 = new class_304();
}
