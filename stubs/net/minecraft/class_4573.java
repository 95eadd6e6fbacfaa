// Stand-in for Minecraft's RenderCall (class_4573).
package net.minecraft;

@FunctionalInterface
public interface class_4573 {
    void execute();
}
