// Stand-in for Minecraft's StringIdentifiable (see README).
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
