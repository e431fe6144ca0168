// Stand-in (stubs/) of the game's baked model: which model it is.
package net.minecraft;

public record class_1087(class_2960 id) {
    @Override
    public String toString() { return id.toString(); }
}
