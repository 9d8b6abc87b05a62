/*
 * Checks the favorites store against a real file: a static setup writes
 * config/zaltavo-favorites.txt, then ordered tests check what loads and how adds and removes
 * rewrite the file. The tests share the store's state, so the second test relies on the Alex and
 * Bob the first one loaded, and the order annotations must stay.
 */
package zaltavo.mod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Runs in surefire's working directory under target/; the file is written before the class first loads it. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FavoritesManagerTest {
    private static final Path FILE = Path.of("config", "zaltavo-favorites.txt");

    @BeforeAll
    static void writeFile() throws IOException {
        Files.createDirectories(FILE.getParent());
        // Two padded names around one empty and one whitespace-only line, so loading must both
        // trim and skip.
        Files.write(FILE, List.of("  Alex  ", "", "   ", "Bob"));
    }

    @Test
    @Order(1)
    void loadTrimsNamesAndSkipsBlankLines() {
        assertEquals(List.of("Alex", "Bob"), FavoritesManager.getFavorites());
    }

    @Test
    @Order(2)
    void addAndRemoveCompareTrimmedNamesAndRewriteTheFileInAddedOrder() throws IOException {
        assertTrue(FavoritesManager.addFavorite(" Cy "));
        assertFalse(FavoritesManager.addFavorite("Alex"));
        assertFalse(FavoritesManager.addFavorite("  "));
        assertEquals(List.of("Alex", "Bob", "Cy"), Files.readAllLines(FILE));

        // Alex is present from the file, so a second remove fails and re-adding puts Alex at the
        // end, not back in first place.
        assertTrue(FavoritesManager.removeFavorite(" Alex "));
        assertFalse(FavoritesManager.removeFavorite("Alex"));
        assertTrue(FavoritesManager.addFavorite("Alex"));
        assertEquals(List.of("Bob", "Cy", "Alex"), Files.readAllLines(FILE));
        assertEquals(List.of("Bob", "Cy", "Alex"), FavoritesManager.getFavorites());
    }
}
