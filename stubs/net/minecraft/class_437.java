// Stand-in for Minecraft's Screen (class_437): hands renders and clicks to its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public int field_22789, field_22790;
    protected class_310 field_22787;
    private final List<class_339> children = new ArrayList<>();

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() { }
    public void method_25432() { }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Stops at the first widget that takes the click, as the game does, but sets no focus or
        // dragging.
        return children.stream().anyMatch(child -> child.method_25402(mouseX, mouseY, button));
    }
}
