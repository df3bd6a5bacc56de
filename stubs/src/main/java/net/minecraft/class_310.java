// Stand-in for Minecraft's MinecraftClient: its first creation starts the mods as the game does,
// and it runs each task at once (see README).
package net.minecraft;

import java.net.Proxy;
import java.util.concurrent.Executor;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 implements Executor {
    private static class_310 instance;

    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
        return instance;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public Proxy method_1487() {
        return Proxy.NO_PROXY;
    }
}
