// Stand-in for Minecraft's World: block states in a map, air where none was set (see README).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1936 {
    private static final class_2680 AIR = new class_2248(new class_4970.class_2251()) {
        @Override
        public boolean method_9616(class_2680 state, class_1750 context) {
            return true;
        }
    }.method_9564();

    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final class_1951<class_3611> fluidTicks = new class_1951<>();
    private final boolean client;

    public class_1937(boolean client) {
        this.client = client;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, AIR);
    }

    public class_3610 method_8316(class_2338 pos) {
        class_2680 state = method_8320(pos);
        return state.method_26204().method_9545(state);
    }

    public boolean method_8608() {
        return client;
    }

    /**
     * Flags are ignored and nothing around the block is updated. It returns true even for an
     * unchanged state, where the game returns false.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        return true;
    }

    public class_1951<class_3611> method_8405() {
        return fluidTicks;
    }
}
