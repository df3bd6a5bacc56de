// Stand-in for Minecraft's ItemPlacementContext (see README).
package net.minecraft;

public class class_1750 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1799 stack;
    private final class_2338 pos;
    private final class_2350 side;
    private final class_243 hit;
    private boolean canReplaceExisting = true;

    public class_1750(class_1937 world, class_1657 player, class_1799 stack, class_2338 pos, class_2350 side, class_243 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.pos = pos;
        this.side = side;
        this.hit = hit;
        class_2680 state = world.method_8320(pos);
        canReplaceExisting = state.method_26204().method_9616(state, this);
    }

    public class_2338 method_8037() {
        return canReplaceExisting ? pos : new class_2338(pos.x() + side.x, pos.y() + side.y, pos.z() + side.z);
    }

    public class_2350 method_8038() {
        return side;
    }

    public class_1799 method_8041() {
        return stack;
    }

    public class_1937 method_8045() {
        return world;
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_243 method_17698() {
        return hit;
    }

    public boolean method_7717() {
        return canReplaceExisting;
    }
}
