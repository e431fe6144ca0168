// Stand-in (stubs/) of the game's connection: disconnecting leaves the server and the world.
package net.minecraft;

public class class_2535 {
    public void method_10747(class_2561 reason) {
        class_310.log("disconnect " + reason.getString());
        class_310 client = class_310.method_1551();
        client.field_1724 = null;
        client.field_1687 = null;
        client.network = null;
    }
}
