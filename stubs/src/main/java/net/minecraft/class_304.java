// Stand-in for the game's key binding: counts presses and hands each out once; not the real game.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final int key;
    private int presses;

    public class_304(String translationKey, int key, class_11900 category) {
        this.translationKey = translationKey;
        this.key = key;
    }

    public void press() {
        presses++;
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public static class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
