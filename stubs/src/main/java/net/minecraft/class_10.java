// Stand-in for Minecraft's NavigationType, LAND and WATER (see README).
package net.minecraft;

public enum class_10 {
    field_50, field_48
}
