// Stand-in for Minecraft's NavigationType (LAND, WATER, AIR) (see README).
package net.minecraft;

public enum class_10 {
    field_50, field_48, field_51
}
