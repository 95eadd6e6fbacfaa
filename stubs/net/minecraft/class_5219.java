// Stand-in for Minecraft's SaveProperties (class_5219): only the level name.
package net.minecraft;

public record class_5219(String method_150) {
}
