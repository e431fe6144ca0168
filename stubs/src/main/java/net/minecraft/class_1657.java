// Stand-in (stubs/) of the game's player: name, inventory and item cooldowns.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1297 {
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();

    class_1657(class_1937 world, String name, class_243 pos) {
        super("player", world, pos);
        this.name = name;
        // Unlike the game, constructing a player here adds it to its world.
        world.method_18456().add(this);
    }

    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public UUID method_5667() { return uuid; }

    public class_1661 method_31548() { return inventory; }

    public class_1799 method_6047() { return inventory.method_5438(inventory.selected); }

    public class_1796 method_7357() { return cooldowns; }
}
