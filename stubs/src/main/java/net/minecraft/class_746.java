// Stand-in (stubs/) of the game's local player: what it is shown, its status effects and swings.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_746 extends class_1657 {
    private final Map<String, class_1293> effects = new HashMap<>();

    class_746(class_1937 world, String name, class_243 pos) { super(world, name, pos); }

    public void method_7353(class_2561 text, boolean overlay) {
        if (overlay) class_310.method_1551().showActionBar(text.getString());
        else class_310.log("chat " + text.getString());
    }

    /**
     * Always replaces and returns true; the game upgrades a held effect and can refuse one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        class_310.log("effect+ " + effect.effect() + " " + effect.duration());
        return true;
    }

    public boolean method_6016(String effect) {
        if (effects.remove(effect) == null) return false;
        class_310.log("effect- " + effect);
        return true;
    }

    public void method_6104(class_1268 hand) { class_310.log("swing " + hand); }
}
