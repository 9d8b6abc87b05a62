// Stand-in for Fabric API's data generator, handed to data generator entrypoints; not the real Fabric.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
