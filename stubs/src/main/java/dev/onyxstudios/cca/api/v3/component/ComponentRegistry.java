// Stand-in for the component library's ComponentRegistry (see README).
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();
    private static boolean initialized;

    @SuppressWarnings("unchecked")
    public static synchronized <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> type) {
        // The type argument is ignored in this stub, so asking again for the same id with another
        // class returns the existing key; the library checks the class and throws on a mismatch.
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, key -> new ComponentKey<>());
    }

    static synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        EntityComponentFactoryRegistry registry = new EntityComponentFactoryRegistry() {
            @Override
            public <C extends Component> void registerForPlayers(ComponentKey<? super C> key, Function<class_1657, C> factory) {
                key.playerFactory = factory;
            }
        };
        FabricLoader.getInstance().getEntrypoints("cardinal-components-entity", EntityComponentInitializer.class)
                .forEach(initializer -> initializer.registerEntityComponentFactories(registry));
    }
}
