package zaltavo.mod.client;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the mod through the stand-in client of stubs/, in its own JVM and a fresh game directory. */
class ZaltaVoClientTest {
    @TempDir
    Path gameDir;

    private List<String> play(List<String> args, String... commands) throws Exception {
        // Reuses this JVM's java binary and classpath, so the child finds the mod, its
        // fabric.mod.json and the stubs; the locale flags pin en_US so locale-dependent formatting
        // in the child matches the expected text.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-Duser.language=en", "-Duser.country=US", "-cp", System.getProperty("java.class.path"),
                "standin.StandInClient"));
        command.addAll(args);
        // Standard error is merged so log lines land in the same list, and the working directory
        // is the temporary game directory, so relative paths such as config/ resolve there.
        Process process = new ProcessBuilder(command).directory(gameDir.toFile()).redirectErrorStream(true).start();
        // Closing standard input after writing makes the client's readLine return null, so the
        // process exits even without a quit command.
        try (OutputStream in = process.getOutputStream()) {
            in.write(String.join("\n", commands).getBytes(UTF_8));
        }
        // Reading all output before waiting keeps a full pipe from blocking the child; the output
        // is passed as the assertion message, so a failure shows what the client printed.
        String out = new String(process.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, process.waitFor(), out);
        return out.lines().toList();
    }

    private List<String> play(String... commands) throws Exception {
        return play(List.of(), commands);
    }

    /** The line the client prints for the open screen, with that name field and those favorites listed. */
    private static String screen(String field, String... favorites) {
        StringBuilder line = new StringBuilder("screen \"X-Pinger: send coordinates\", pauses the game: false; field \""
                + field + "\"; button \"Save Favorite\"; button \"Delete Favorite\"; button \"Send Public\";"
                + " button \"Send Private\"; button \"Cancel\"");
        // Favorites are numbered from 1, so favorites A and B add button "Favorite 1: A" then
        // button "Favorite 2: B".
        for (int i = 0; i < favorites.length; i++) {
            line.append("; button \"Favorite ").append(i + 1).append(": ").append(favorites[i]).append('"');
        }
        return line.toString();
    }

    @Test
    void modLoadsLogsAndBindsJ() throws Exception {
        // quit is read first, so join never runs and only the two startup lines remain: the log
        // line and the key binding.
        List<String> out = play("quit", "join 1 2 3");
        assertTrue(out.get(0).endsWith("INFO x-pinger - Hello Fabric world!"), out.get(0));
        assertEquals(List.of("key binding: Send Coordinates on J"), out.subList(1, out.size()));
    }

    @Test
    void jOpensTheScreenOnlyInAWorld() throws Exception {
        // Index 2 skips the two startup lines; the press before join prints nothing, so only the
        // screen from the second press remains.
        List<String> out = play("press J", "join 1 2 3", "press J");
        assertEquals(List.of(screen("")), out.subList(2, out.size()));
    }

    @Test
    void sendPublicSendsThePositionToChatAndCloses() throws Exception {
        // Coordinates are printed with two decimals, so -3.257 becomes -3.26; after Send Public
        // the screen is closed, so Cancel finds no button.
        List<String> out = play("join 1.5 64 -3.257", "press J", "click Send Public", "click Cancel");
        assertEquals(List.of("chat: X: 1.50 Y: 64.00 Z: -3.26", "no button: Cancel"), out.subList(3, out.size()));
    }

    @Test
    void sendPrivateNeedsANameThenSendsMsgAndCloses() throws Exception {
        // The empty name prints a message and leaves the screen open; typing Sam fills the field,
        // and the second click sends /msg and closes.
        List<String> out = play("join 1 2 3", "press J", "click Send Private", "type Sam", "click Send Private");
        assertEquals(List.of("message: Please enter a recipient name.", screen(""), screen("Sam"),
                "command: /msg Sam X: 1.00 Y: 2.00 Z: 3.00"), out.subList(3, out.size()));
    }

    @Test
    void saveFavoriteListsItOnceAndRejectsDuplicatesAndEmptyNames() throws Exception {
        // "type " is trimmed to an empty rest, so it empties the field; output from index 4
        // follows the startup lines, the opened screen and the screen after typing Alex.
        List<String> out = play("join 1 2 3", "press J", "type Alex", "click Save Favorite", "type Alex",
                "click Save Favorite", "type ", "click Save Favorite", "type Sam", "click Send Private");
        assertEquals(List.of("message: Saved Alex to favorites.", screen("", "Alex"), screen("Alex", "Alex"),
                "message: Alex is already a favorite.", screen("Alex", "Alex"), screen("", "Alex"),
                "message: Enter a valid name before saving.", screen("", "Alex"), screen("Sam", "Alex"),
                "command: /msg Sam X: 1.00 Y: 2.00 Z: 3.00"), out.subList(4, out.size()));
    }

    @Test
    void favoritesListFiveSelectDeleteAndStayAcrossRestarts() throws Exception {
        List<String> commands = new ArrayList<>(List.of("join 1 2 3", "press J"));
        for (String name : List.of("A", "B", "C", "D", "E", "F")) {
            commands.addAll(List.of("type " + name, "click Save Favorite"));
        }
        // Six names are saved but only five favorite buttons show; deleting with an empty field
        // fails, and clicking "Favorite 2: B" fills the field with B.
        commands.addAll(List.of("click Delete Favorite", "click Favorite 2: B", "click Delete Favorite"));
        List<String> out = play(commands.toArray(String[]::new));
        String[] five = {"A", "B", "C", "D", "E"};
        // After B is deleted the sixth name F moves into view, so all six were kept even though
        // five were listed.
        assertEquals(List.of(screen("", five), "message: Select a favorite entry before deleting.", screen("", five),
                screen("B", five), "message: Deleted favorite B.", screen("", "A", "C", "D", "E", "F")),
                out.subList(out.size() - 6, out.size()));
        assertEquals(List.of("A", "C", "D", "E", "F"), Files.readAllLines(gameDir.resolve("config/zaltavo-favorites.txt")));

        // A second process in the same directory shows the same favorites at index 2, after the
        // startup lines, so the list was read back from the file.
        assertEquals(screen("", "A", "C", "D", "E", "F"), play("join 0 0 0", "press J").get(2));
    }

    @Test
    void cancelCloses() throws Exception {
        List<String> out = play("join 1 2 3", "press J", "click Cancel", "click Cancel");
        assertEquals(List.of(screen(""), "no button: Cancel"), out.subList(2, out.size()));
    }

    @Test
    void dataGeneratorRunsAndGeneratesNothing() throws Exception {
        // Only the datagen argument and no commands: the last line is the entrypoint count, and
        // the game directory stays empty because nothing was written there.
        List<String> out = play(List.of("datagen"));
        assertEquals("datagen: 1 entrypoint(s) ran", out.get(out.size() - 1));
        assertFalse(Files.list(gameDir).findAny().isPresent());
    }
}
