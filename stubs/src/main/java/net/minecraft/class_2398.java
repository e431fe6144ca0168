// Stand-in (stubs/) of the game's particle types, named by id.
package net.minecraft;

public class class_2398 {
    public static final String field_23114 = "soul_fire_flame";
}
