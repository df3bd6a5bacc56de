// Stand-in for Minecraft's VoxelShapes (see README).
package net.minecraft;

public class class_259 {
    public static class_265 method_1077() {
        return new class_265(0, 0, 0, 16, 16, 16);
    }
}
