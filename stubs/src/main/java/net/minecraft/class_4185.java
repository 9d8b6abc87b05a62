// Stand-in for the game's button and its builder: keeps its label and press action; not the real game.
package net.minecraft;

public class class_4185 implements class_364, class_4068, class_6379 {
    public final class_2561 label;
    private final class_4241 action;

    private class_4185(class_2561 label, class_4241 action) {
        this.label = label;
        this.action = action;
    }

    public static class_7840 method_46430(class_2561 label, class_4241 action) {
        return new class_7840(new class_4185(label, action));
    }

    public void press() {
        action.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4185 button;

        private class_7840(class_4185 button) {
            this.button = button;
        }

        /**
         * This stub ignores position and size, unlike the game's builder, which sets them on the
         * button.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
