// Stand-in for the game's client: the player, the text renderer and the open screen; not the real game.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_437 screen;

    public void method_1507(class_437 screen) {
        if (screen != null && screen != this.screen) {
            screen.field_22787 = this;
            // The game's default window size.
            screen.field_22789 = 854;
            screen.field_22790 = 480;
            screen.method_25426();
        }
        this.screen = screen;
    }
}
