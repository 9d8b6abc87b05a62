// Stand-in for Fabric Loader's environment annotation; not the real Fabric.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
