// Stand-in for Minecraft's VoxelShape as one box, in sixteenths of a block (see README).
package net.minecraft;

public record class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}
