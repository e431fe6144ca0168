// Stand-in (stubs/) of the game's network handler and of the server behind it, which hands every chat message back.
package net.minecraft;

public class class_634 {
    private final class_2535 connection = new class_2535();

    public void method_45729(String message) {
        // Echoed back at once; the game sends a packet to the server.
        class_310.log("send " + message);
        class_310 client = class_310.method_1551();
        client.receive(client.field_1724.method_5477().getString(), message);
    }

    public class_2535 method_48296() { return connection; }
}
