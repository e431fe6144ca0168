// Stand-in (stubs/) of the game's hands.
package net.minecraft;

public enum class_1268 {
    field_5808;

    @Override
    public String toString() { return "main_hand"; }
}
