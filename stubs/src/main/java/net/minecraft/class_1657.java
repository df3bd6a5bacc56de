// Stand-in for Minecraft's PlayerEntity (see README).
package net.minecraft;

public class class_1657 {
}
