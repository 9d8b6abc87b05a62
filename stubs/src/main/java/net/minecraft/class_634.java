// Stand-in for the game's network handler: prints what it would send; not the real game.
package net.minecraft;

public class class_634 {
    public void method_45729(String message) {
        System.out.println("chat: " + message);
    }

    public void method_45730(String command) {
        System.out.println("command: /" + command);
    }
}
