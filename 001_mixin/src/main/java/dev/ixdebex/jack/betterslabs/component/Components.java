/*
 * Registers the player place-mode component. MODE_KEY is fetched or created under the
 * betterslabs:place_mode id. When the component library calls the registry hook, each player gets
 * its own PlaceModeComponentImpl, which starts in HORIZONTAL mode.
 */
package dev.ixdebex.jack.betterslabs.component;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;

import net.minecraft.class_2960;

/**
 * Gives every player a place mode.
 */
public class Components implements EntityComponentInitializer {
    public static final ComponentKey<PlaceModeComponent> MODE_KEY =
            ComponentRegistry.getOrCreate(new class_2960("betterslabs:place_mode"), PlaceModeComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        registry.registerForPlayers(MODE_KEY, player -> new PlaceModeComponentImpl());
    }
}
