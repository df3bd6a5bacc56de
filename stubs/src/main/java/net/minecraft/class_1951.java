// Stand-in for Minecraft's TickScheduler: it records each scheduled tick (see README).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1951<T> {
    public final List<List<Object>> scheduled = new ArrayList<>();

    public void method_8676(class_2338 pos, T target, int delay) {
        scheduled.add(List.of(pos, target, delay));
    }
}
