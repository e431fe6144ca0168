// Stand-in (stubs/) of the game's world: its players, blocks kept per position, and added entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    private final List<class_1657> players = new ArrayList<>();
    private final Map<class_2338, class_2248> blocks = new HashMap<>();

    public List<class_1657> method_18456() { return players; }

    public class_2248 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124); }

    /**
     * Always returns true; the game returns false for an unchanged or out-of-range block.
     */
    public boolean method_8501(class_2338 pos, class_2248 state) {
        blocks.put(pos, state);
        class_310.log("block " + pos + " " + state.id());
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        class_310.log("spawn " + entity.type + " " + entity.pos);
        return true;
    }
}
