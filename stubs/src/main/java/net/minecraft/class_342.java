// Stand-in for the game's text field: keeps its text, cut to the max length; not the real game.
package net.minecraft;

public class class_342 implements class_364, class_4068, class_6379 {
    private int maxLength = 32;
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
