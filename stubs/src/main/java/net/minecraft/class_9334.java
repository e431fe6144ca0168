// Stand-in (stubs/) of the game's component types.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_2561> field_49631 = new class_9331<>();
    public static final class_9331<class_2960> field_54199 = new class_9331<>();
}
