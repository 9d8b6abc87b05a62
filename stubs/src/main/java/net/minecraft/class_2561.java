// Stand-in for the game's text type; not the real game.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }
}
