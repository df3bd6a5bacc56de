// Stand-in for Minecraft's Util: its worker's threads are daemons (see README).
package net.minecraft;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public class class_156 {
    private static final Executor MAIN_WORKER = new ForkJoinPool();

    public static Executor method_18349() {
        return MAIN_WORKER;
    }
}
