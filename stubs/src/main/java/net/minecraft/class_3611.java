// Stand-in for Minecraft's Fluid (see README).
package net.minecraft;

public class class_3611 {
    private final String name;
    private final int tickRate;

    class_3611(String name, int tickRate) {
        this.name = name;
        this.tickRate = tickRate;
    }

    /**
     * The falling flag is ignored in this stub.
     */
    public class_3610 method_15729(boolean falling) {
        return new class_3610(this);
    }

    public int method_15789(class_1922 world) {
        return tickRate;
    }

    @Override
    public String toString() {
        return name;
    }
}
