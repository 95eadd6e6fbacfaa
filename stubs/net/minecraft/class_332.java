// Stand-in for Minecraft's DrawContext (class_332): prints each draw call on one line.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_332 {
    private final class_4587 pose = new class_4587();

    public class_4587 method_51448() { return pose; }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Nothing is drawn; the call only prints position, scaled size and shader alpha.
        System.out.println("draw " + texture + " at " + pose.at(x, y) + " size " + pose.size(width, height) + " alpha " + RenderSystem.getShaderColor()[3]);
    }

    public int method_25303(class_327 font, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" at %s color %08x%n", text, pose.at(x, y), color);
        return x + font.method_1727(text);
    }
}
