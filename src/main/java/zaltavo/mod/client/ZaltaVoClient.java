/*
 * Registers a key binding that defaults to the J key and, at the end of every client tick, checks
 * it with method_1436. When that reports true and client.field_1724 is set, the three coordinates
 * read from it are formatted to two decimals and a new ZaltaVoScreen is opened with that text.
 */
package zaltavo.mod.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ZaltaVoClient implements ClientModInitializer {

    private static class_304 sendCoordsKey;

    @Override
    public void onInitializeClient() {
        // Register key binding (default: J)
        sendCoordsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.zaltavo.send_coords",
                GLFW.GLFW_KEY_J,
                class_304.class_11900.field_62556
        ));

        // Listen for client ticks to check if keybinding was pressed
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (sendCoordsKey.method_1436()) {
                if (client.field_1724 == null) return; // Player not in world

                double x = client.field_1724.method_23317();
                double y = client.field_1724.method_23318();
                double z = client.field_1724.method_23321();

                // For example 100.5, 64 and -20.25 become "X: 100.50 Y: 64.00 Z: -20.25";
                // String.format uses the default locale, so the decimal separator can differ.
                String coords = String.format("X: %.2f Y: %.2f Z: %.2f", x, y, z);

                // Open screen on client thread
                client.method_1507(new ZaltaVoScreen(coords));
            }
        });
    }
}
