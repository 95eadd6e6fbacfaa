// Stand-in for Minecraft's MatrixStack (class_4587): a stack of 2D translations and scales.
package net.minecraft;

import java.util.ArrayDeque;

public class class_4587 {
    private final ArrayDeque<float[]> stack = new ArrayDeque<>();
    /** Translation x, y and scale x, y. */
    private float[] top = {0, 0, 1, 1};

    public void method_22903() { stack.push(top.clone()); }
    public void method_22909() { top = stack.pop(); }
    public void method_46416(float x, float y, float z) { top[0] += top[2] * x; top[1] += top[3] * y; }
    public void method_22905(float x, float y, float z) { top[2] *= x; top[3] *= y; }

    String at(float x, float y) { return Math.round(top[0] + top[2] * x) + "," + Math.round(top[1] + top[3] * y); }
    String size(float width, float height) { return Math.round(top[2] * width) + "x" + Math.round(top[3] * height); }
}
