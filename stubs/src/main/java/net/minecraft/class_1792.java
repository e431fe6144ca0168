// Stand-in (stubs/) of the game's item, named by id.
package net.minecraft;

public record class_1792(String id) {}
