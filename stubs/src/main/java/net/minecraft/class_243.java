// Stand-in (stubs/) of the game's 3D vector.
package net.minecraft;

public record class_243(double x, double y, double z) {
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
