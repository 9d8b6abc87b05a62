/*
 * Shows a centered 360 by 260 panel with a recipient text field, up to five favorite-name buttons,
 * and buttons that save or delete a favorite, send the captured coordinate text in one of two
 * ways, or close through method_1507(null). Each setup pass in method_25426 refetches the
 * favorites snapshot from FavoritesManager and recomputes every widget position from the panel
 * origin. Pressing a favorite button stores its index in selectedFavorite and copies the name into
 * the field; delete works from that index, while save and the private send read the field text.
 * After a favorite is added or removed, method_41843 runs so the list buttons match the new
 * snapshot.
 */
package zaltavo.mod.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ZaltaVoScreen extends class_437 {

    /**
     * Text built by the caller; both send paths use it unchanged.
     */
    private final String coords;
    private class_342 nameField;
    /**
     * Holds the favorite entry buttons added in the latest createFavoriteButtons pass; it is
     * cleared before each refill.
     */
    private final List<class_4185> favoriteButtons = new ArrayList<>();
    /**
     * Snapshot from FavoritesManager; selectedFavorite and each entry callback index into it, so
     * it must be refetched whenever the stored set changes.
     */
    private List<String> favorites = new ArrayList<>();
    /**
     * Screen coordinates of the panel and each control, recomputed on every setup pass from panelX
     * and panelY.
     */
    private int panelX;
    private int panelY;
    private int panelW;
    private int panelH;
    private int publicX;
    private int publicY;
    private int publicW;
    private int publicH;
    private int privateX;
    private int privateY;
    private int privateW;
    private int privateH;
    private int saveX;
    private int saveY;
    private int saveW;
    private int saveH;
    private int deleteX;
    private int deleteY;
    private int deleteW;
    private int deleteH;
    private int cancelX;
    private int cancelY;
    private int cancelW;
    private int cancelH;
    private int favoritesX;
    private int favoritesY;
    private int favoritesW;
    private int favoritesH;
    /**
     * -1 means no entry is selected; any other value is an index into favorites.
     */
    private int selectedFavorite = -1;

    protected ZaltaVoScreen(String coords) {
        super(class_2561.method_43470("X-Pinger: send coordinates"));
        this.coords = coords;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        favorites = FavoritesManager.getFavorites();

        panelW = 360;
        panelH = 260;
        // Centers the panel: with field_22789 at 480, panelX is (480 - 360) / 2 = 60; integer
        // division drops an odd pixel.
        panelX = (this.field_22789 - panelW) / 2;
        panelY = (this.field_22790 - panelH) / 2;

        // Recipient name field at top
        int labelY = panelY + 18;
        nameField = new class_342(this.field_22787.field_1772, panelX + 20, labelY + 18, panelW - 40, 20, class_2561.method_43470("Recipient"));
        nameField.method_1880(64);
        this.method_37063(nameField);

        // Favorites list area
        favoritesX = panelX + 20;
        favoritesY = panelY + 110;
        favoritesW = panelW - 40;
        favoritesH = 100;

        // Layout: Save and Delete side by side, send and cancel buttons in the bottom row
        saveW = 100;
        saveH = 20;
        saveX = panelX + 20;
        // Rows are placed from the panel bottom: with panelH 260 the save/delete row sits at
        // panelY + 190 and the send/cancel row at panelY + 220.
        saveY = panelY + panelH - 70;
        deleteW = 100;
        deleteH = 20;
        deleteX = panelX + 130;
        deleteY = panelY + panelH - 70;

        publicW = 100;
        publicH = 20;
        publicX = panelX + 20;
        publicY = panelY + panelH - 40;
        privateW = 100;
        privateH = 20;
        privateX = panelX + 135;
        privateY = panelY + panelH - 40;
        cancelW = 100;
        cancelH = 20;
        // Cancel spans panelX + 250 to panelX + 350, ending 10 pixels inside the 360-wide panel.
        cancelX = panelX + 250;
        cancelY = panelY + panelH - 40;

        // Save button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save Favorite"), btn -> saveCurrentRecipient())
                .method_46434(saveX, saveY, saveW, saveH).method_46431());

        // Delete button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Delete Favorite"), btn -> deleteSelectedFavorite())
                .method_46434(deleteX, deleteY, deleteW, deleteH).method_46431());

        // Send buttons (at very bottom)
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Send Public"), btn -> sendPublic())
                .method_46434(publicX, publicY, publicW, publicH).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Send Private"), btn -> sendPrivate())
                .method_46434(privateX, privateY, privateW, privateH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), btn -> this.field_22787.method_1507(null))
                .method_46434(cancelX, cancelY, cancelW, cancelH).method_46431());

        createFavoriteButtons();
    }

    private void createFavoriteButtons() {
        favoriteButtons.clear();
        int itemY = favoritesY + 4;
        // At most five entries get a button, each 18 pixels below the last, so the fifth starts at
        // favoritesY + 76; further favorites are stored but not shown.
        for (int i = 0; i < favorites.size() && i < 5; i++) {
            int entryY = itemY + i * 18;
            favoriteButtons.add(this.method_37063(buildFavoriteButton(i, favorites.get(i), entryY)));
        }
    }

    private class_4185 buildFavoriteButton(int index, String favorite, int entryY) {
        // Labels count from 1 while the captured index counts from 0, so "Favorite 1: ..." selects
        // index 0.
        String label = "Favorite " + (index + 1) + ": " + favorite;
        return class_4185.method_46430(class_2561.method_43470(label), btn -> selectFavorite(index))
            .method_46434(favoritesX + 2, entryY, favoritesW - 4, 16)
            .method_46431();
    }

    private void sendPublic() {
        // Does nothing when field_1724 is null, leaving the screen open.
        if (this.field_22787.field_1724 == null) return; // safety
        this.field_22787.field_1724.field_3944.method_45729(coords);
        this.field_22787.method_1507(null);
    }

    private void sendPrivate() {
        if (this.field_22787.field_1724 == null) return;
        String name = nameField.method_1882().trim();
        // An empty or all-space field keeps the screen open and reports through method_7353
        // instead of sending.
        if (name.isEmpty()) {
            this.field_22787.field_1724.method_7353(class_2561.method_43470("Please enter a recipient name."), false);
            return;
        }
        // With name Steve this yields "msg Steve X: 1.00 Y: 2.00 Z: 3.00", given to method_45730
        // without a leading slash.
        String cmd = "msg " + name + " " + coords;
        this.field_22787.field_1724.field_3944.method_45730(cmd);
        this.field_22787.method_1507(null);
    }

    private void saveCurrentRecipient() {
        String name = nameField.method_1882().trim();
        if (name.isEmpty()) {
            if (this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7353(class_2561.method_43470("Enter a valid name before saving."), false);
            }
            return;
        }
        // A false result here means the trimmed name was already stored, since blank names were
        // rejected above.
        if (FavoritesManager.addFavorite(name)) {
            favorites = FavoritesManager.getFavorites();
            // Clearing the widgets and rerunning setup builds a new nameField and fresh buttons from the
            // updated list.
            this.method_41843(); // rebuild to refresh list
            if (this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7353(class_2561.method_43470("Saved " + name + " to favorites."), false);
            }
        } else {
            if (this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7353(class_2561.method_43470(name + " is already a favorite."), false);
            }
        }
    }

    private void deleteSelectedFavorite() {
        // Guards against no selection (-1) and against an index left over from a longer list.
        if (selectedFavorite < 0 || selectedFavorite >= favorites.size()) {
            if (this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7353(class_2561.method_43470("Select a favorite entry before deleting."), false);
            }
            return;
        }
        String name = favorites.get(selectedFavorite);
        // If removeFavorite finds nothing, no message is shown and the screen is left as it is.
        if (FavoritesManager.removeFavorite(name)) {
            favorites = FavoritesManager.getFavorites();
            // The selection is reset because indexes shift once an entry is removed.
            selectedFavorite = -1;
            nameField.method_1852("");
            this.method_41843();
            if (this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7353(class_2561.method_43470("Deleted favorite " + name + "."), false);
            }
        }
    }

    private void selectFavorite(int index) {
        // Ignores indexes outside the current snapshot.
        if (index < 0 || index >= favorites.size()) return;
        selectedFavorite = index;
        nameField.method_1852(favorites.get(index));
    }

    @Override
    public boolean method_25421() { // doesn't pause single player
        return false;
    }
}
