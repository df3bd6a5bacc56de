// Stand-in for Minecraft's ShapeContext (see README).
package net.minecraft;

public interface class_3726 {
}
