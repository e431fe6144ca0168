// Stand-in (stubs/) of the game's key binding.
package net.minecraft;

public class class_304 {
    public boolean field_1653;

    public boolean method_1434() { return field_1653; }
}
