// Stand-in (stubs/) of the game's spawn reasons.
package net.minecraft;

public enum class_3730 { field_16461 }
