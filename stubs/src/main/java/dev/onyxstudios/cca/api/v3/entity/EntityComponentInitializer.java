// Stand-in for the component library's EntityComponentInitializer (see README).
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
