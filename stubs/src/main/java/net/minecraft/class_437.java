// Stand-in for the game's screen: keeps its title and the widgets it adds, in order; not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public final List<class_364> widgets = new ArrayList<>();
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    protected void method_41843() {
        widgets.clear();
        method_25426();
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public boolean method_25421() {
        return true;
    }
}
