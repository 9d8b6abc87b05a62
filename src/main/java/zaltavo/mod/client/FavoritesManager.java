/*
 * Keeps one shared, insertion-ordered set of trimmed, non-empty favorite names, filled once from
 * config/zaltavo-favorites.txt when the class is first initialized. Each successful add or remove
 * rewrites the whole file, and callers see the set only through copies from getFavorites. File
 * errors are swallowed, so the in-memory set keeps working without persistence.
 */
package zaltavo.mod.client;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class FavoritesManager {
    private static final Path FAVORITES_PATH = Paths.get("config", "zaltavo-favorites.txt");
    /**
     * LinkedHashSet keeps first-insertion order for display and rejects exact duplicates; matching
     * is case-sensitive, so "Steve" and "steve" are both kept.
     */
    private static final Set<String> favorites = new LinkedHashSet<>();

    static {
        load();
    }

    private static void load() {
        try {
            // A missing file is not an error: only the parent directory is created, and the set
            // stays empty until the first add.
            if (Files.exists(FAVORITES_PATH)) {
                for (String line : Files.readAllLines(FAVORITES_PATH, StandardCharsets.UTF_8)) {
                    String trimmed = line.trim();
                    // Blank lines are skipped and surrounding whitespace removed, matching what
                    // addFavorite stores.
                    if (!trimmed.isEmpty()) {
                        favorites.add(trimmed);
                    }
                }
            } else {
                Files.createDirectories(FAVORITES_PATH.getParent());
            }
        } catch (IOException e) {
            // Ignore read issues; file will be recreated on next save.
        }
    }

    private static void save() {
        try {
            Files.createDirectories(FAVORITES_PATH.getParent());
            // Writes every entry one per line in set order, replacing the previous file contents.
            Files.write(FAVORITES_PATH, favorites, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Ignore save issues.
        }
    }

    public static List<String> getFavorites() {
        // Returns a read-only snapshot that later adds or removes do not change, so callers must
        // fetch again after changing the set.
        return Collections.unmodifiableList(new ArrayList<>(favorites));
    }

    public static boolean addFavorite(String name) {
        if (name == null) {
            return false;
        }
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            return false;
        }
        if (favorites.add(trimmed)) {
            save();
            return true;
        }
        return false;
    }

    public static boolean removeFavorite(String name) {
        if (name == null) {
            return false;
        }
        // Trims the argument like addFavorite, so " Steve " removes "Steve"; when nothing matched
        // it returns false and skips the write.
        if (favorites.remove(name.trim())) {
            save();
            return true;
        }
        return false;
    }
}
