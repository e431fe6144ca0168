// Stand-in (stubs/) of the game's lightning bolt.
package net.minecraft;

public class class_1538 extends class_1297 {
    class_1538(class_1937 world) { super("lightning_bolt", world, new class_243(0, 0, 0)); }

    public void method_33574(class_243 pos) { this.pos = pos; }
}
