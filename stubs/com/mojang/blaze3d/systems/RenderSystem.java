// Stand-in for Minecraft's RenderSystem: the render thread is the stand-in game's; shader state is only kept.
package com.mojang.blaze3d.systems;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.class_2960;
import net.minecraft.class_4573;

public final class RenderSystem {
    private static Thread renderThread;
    private static final Queue<class_4573> queue = new ConcurrentLinkedQueue<>();
    private static final float[] shaderColor = {1, 1, 1, 1};

    public static void initRenderThread() { renderThread = Thread.currentThread(); }
    public static boolean isOnRenderThread() { return Thread.currentThread() == renderThread; }
    public static void recordRenderCall(class_4573 call) { queue.add(call); }
    public static void replayQueue() { for (class_4573 call; (call = queue.poll()) != null; ) call.execute(); }
    /**
     * Keeps only alpha; Minecraft's version sets all four channels.
     */
    public static void setShaderColor(float red, float green, float blue, float alpha) { shaderColor[3] = alpha; }
    public static float[] getShaderColor() { return shaderColor; }
    public static void setShaderTexture(int unit, class_2960 texture) { }
    /**
     * Does nothing here; Minecraft's enables OpenGL blending.
     */
    public static void enableBlend() { }
    public static void defaultBlendFunc() { }
    public static void disableBlend() { }
}
