// Stand-in (stubs/) of the game's particle manager: counts the particles added per type.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_702 {
    final Map<String, Integer> added = new TreeMap<>();

    /**
     * Only counts; the game creates and returns the particle.
     */
    public void method_3056(String type, double x, double y, double z, double vx, double vy, double vz) { added.merge(type, 1, Integer::sum); }
}
