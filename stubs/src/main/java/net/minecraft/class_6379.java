// Stand-in for one of the game's screen widget interfaces; not the real game.
package net.minecraft;

public interface class_6379 {
}
