/*
 * Implements the Fabric data generation entrypoint; onInitializeDataGenerator ignores the
 * generator it receives and returns at once.
 */
package zaltavo.mod.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Data generator entrypoint; no providers are registered.
 */
@Environment(EnvType.CLIENT)
public class ZaltaVoDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// no-op
	}
}
