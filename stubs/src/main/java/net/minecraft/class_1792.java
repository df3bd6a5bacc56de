// Stand-in for Minecraft's Item (see README).
package net.minecraft;

public class class_1792 {
}
