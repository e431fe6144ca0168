// Stand-in (stubs/) of the game's blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_22089 = new class_2248("soul_fire");
    public static final class_2248 field_10124 = new class_2248("air");
}
