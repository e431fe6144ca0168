// Stand-in (stubs/) of the game's status effects, named by id.
package net.minecraft;

public class class_1294 {
    public static final String field_38092 = "darkness";
}
