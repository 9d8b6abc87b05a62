// Stand-in for the game's plain text, which shows as its string; not the real game.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String string;

    class_5250(String string) {
        this.string = string;
    }

    @Override
    public String toString() {
        return string;
    }
}
