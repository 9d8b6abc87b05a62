// Stand-in for Fabric Loader's main entrypoint type; not the real Fabric.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
