// Stand-in (stubs/) of the game's block, named by id; it serves as its own block state.
package net.minecraft;

public record class_2248(String id) {
    public class_2248 method_9564() { return this; }

    public boolean method_26215() { return id.equals("air"); }
}
