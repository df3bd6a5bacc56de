// Stand-in for the Fabric loader's FabricLoader (see README).
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.Agent;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Each entry is built from its class's public no-argument constructor; Fabric also accepts
     * Class::member references and other language adapters, and reports failures with its
     * EntrypointException rather than IllegalStateException.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : Agent.mods()) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) {
                continue;
            }
            for (JsonElement name : all.getAsJsonArray(key)) {
                try {
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot start entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }

    public Path getConfigDir() {
        // Resolves against the working directory and does not create it; Fabric's config directory
        // sits under the game directory and is created when missing.
        return Path.of("config").toAbsolutePath();
    }
}
