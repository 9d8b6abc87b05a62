// Stand-in for Fabric Loader and the game's client, not the real ones: loads the mods that fabric.mod.json
// names on the classpath, then reads commands from standard input, one a line (see the README).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_746;

/**
 * Startup runs main entrypoints, then either the data generator entrypoints followed by exit, or
 * the client entrypoints, language names and key binding list followed by the command loop. After
 * every command, while a screen is open, it prints one line with the screen's title, whether it
 * pauses, and its fields and buttons in added order.
 */
public class StandInClient {
    private static final ClassLoader LOADER = StandInClient.class.getClassLoader();

    public static void main(String[] args) throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        // Every fabric.mod.json on the classpath counts as a mod, and entrypoints run in the order
        // the class loader lists them.
        for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
            mods.add(readJson(url.openStream()));
        }
        for (Object entrypoint : entrypoints(mods, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        // With datagen as the first argument, client entrypoints never run and no commands are
        // read, so the count line is the last output.
        if (args.length > 0 && args[0].equals("datagen")) {
            List<Object> generators = entrypoints(mods, "fabric-datagen");
            for (Object entrypoint : generators) {
                ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
            }
            System.out.println("datagen: " + generators.size() + " entrypoint(s) ran");
            return;
        }
        for (Object entrypoint : entrypoints(mods, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        Map<String, String> names = new HashMap<>();
        for (JsonObject mod : mods) {
            // Mods without an en_us language file keep raw translation keys, and on duplicate keys
            // a later mod overwrites an earlier one.
            InputStream lang = LOADER.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                readJson(lang).entrySet().forEach(e -> names.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            // The key code is cast to a char, so code 74 prints as J.
            System.out.println("key binding: " + names.getOrDefault(binding.translationKey, binding.translationKey)
                    + " on " + (char) binding.key);
        }

        class_310 client = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reading stops at end of input or at a line that is quit apart from surrounding spaces.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // Splitting only once keeps inner spaces in typed names; rest is trimmed, so "type "
            // leaves an empty string.
            String[] words = line.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1].trim() : "";
            switch (words[0]) {
                case "join" -> {
                    // Fewer than three numbers or an unparsable one throws, prints the usage, and
                    // keeps any earlier player.
                    String[] xyz = rest.split(" +");
                    try {
                        client.field_1724 = new class_746(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]),
                                Double.parseDouble(xyz[2]));
                    } catch (RuntimeException e) {
                        System.out.println("usage: join X Y Z");
                    }
                }
                case "press" -> {
                    // As in the game, key bindings take presses only while no screen is open.
                    for (class_304 binding : KeyBindingHelper.BINDINGS) {
                        // Case is ignored, so "press j" counts too; each match queues one press
                        // that the binding hands out once.
                        if (client.screen == null && rest.equalsIgnoreCase(String.valueOf((char) binding.key))) {
                            binding.press();
                        }
                    }
                    // One end-of-tick event runs per press command, whether or not a key matched.
                    for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
                        listener.onEndTick(client);
                    }
                }
                case "type" -> {
                    // Types into the first text field of the open screen; text over the field's
                    // max length is cut.
                    class_342 field = first(client, class_342.class, f -> true);
                    if (field == null) {
                        System.out.println("no text field");
                    } else {
                        field.method_1852(rest);
                    }
                }
                case "click" -> {
                    // Matches the exact label of the first button in added order.
                    class_4185 button = first(client, class_4185.class, b -> b.label.toString().equals(rest));
                    if (button == null) {
                        System.out.println("no button: " + rest);
                    } else {
                        button.press();
                    }
                }
                default -> System.out.println("unknown command: " + line);
            }
            // Printed after every command, including join and type, so each step's state is
            // visible; nothing prints while no screen is open.
            if (client.screen != null) {
                StringBuilder shown = new StringBuilder("screen \"" + client.screen.title + "\", pauses the game: "
                        + client.screen.method_25421());
                for (class_364 widget : client.screen.widgets) {
                    if (widget instanceof class_342 field) {
                        shown.append("; field \"").append(field.method_1882()).append('"');
                    } else if (widget instanceof class_4185 button) {
                        shown.append("; button \"").append(button.label).append('"');
                    }
                }
                System.out.println(shown);
            }
        }
    }

    /** The first widget of the open screen of that type that passes the test, in the order it was added. */
    private static <T> T first(class_310 client, Class<T> type, Predicate<T> test) {
        if (client.screen != null) {
            for (class_364 widget : client.screen.widgets) {
                if (type.isInstance(widget) && test.test(type.cast(widget))) {
                    return type.cast(widget);
                }
            }
        }
        // Callers print "no text field" or "no button" when this returns null.
        return null;
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        for (JsonObject mod : mods) {
            // Mods with no entrypoints object, or none of that kind, add nothing; each listed
            // class needs a no-argument constructor.
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(kind)) {
                for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                    // A new instance is created for each listing, so a class listed under several
                    // kinds is built once per kind.
                    created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
        }
        return created;
    }

    private static JsonObject readJson(InputStream stream) throws IOException {
        // The stream is closed here, and the content must be a JSON object or getAsJsonObject
        // throws.
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
