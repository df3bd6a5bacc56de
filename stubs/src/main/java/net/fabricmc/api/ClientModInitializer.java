// Stand-in for the Fabric loader's ClientModInitializer (see README).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
