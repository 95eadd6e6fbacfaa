// Stand-in for Minecraft's ClickableWidget (class_339).
package net.minecraft;

public abstract class class_339 {
    private final int x, y, width, height;
    private final class_2561 message;
    public boolean field_22763 = true, field_22764 = true;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public int method_25368() { return width; }
    public int method_25364() { return height; }
    public class_2561 method_25369() { return message; }
    public void method_25348(double mouseX, double mouseY) { }
    /**
     * Plays nothing, where ClickableWidget plays the button click sound.
     */
    public void method_25354(class_1144 soundManager) { }
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);
    protected abstract void method_47399(class_6382 builder);

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) method_48579(context, mouseX, mouseY, delta);
    }

    /**
     * The button argument is ignored, so any button clicks, where ClickableWidget accepts only
     * button 0 by default.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || !method_25405(mouseX, mouseY)) return false;
        method_25354(class_310.method_1551().method_1483());
        method_25348(mouseX, mouseY);
        return true;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
