// Stand-in (stubs/) of the game's item models.
package net.minecraft;

public class class_763 {
    public class_1087 method_3304(class_1792 item) { return new class_1087(class_2960.method_60655("minecraft", item.id())); }
}
