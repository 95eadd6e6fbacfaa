/*
 * Draws the icon first and then calls the inherited text drawing, so the centred text lies over
 * the icon and both share the external opacity.
 */
package org.bridazo.nekoui.core.gui.button;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.jetbrains.annotations.NotNull;

/**
 * A text button with a square icon at its left.
 */
public class TextIconButton extends TextButton {
    private final class_2960 icon;

    public TextIconButton(int x, int y, int width, int height, class_2960 icon, class_2561 message, Runnable action) {
        super(x, y, width, height, message, action);
        this.icon = icon;
    }

    @Override
    protected void method_48579(@NotNull class_332 graphics, int mouseX, int mouseY, float delta) {
        // Passing the height as the width keeps the icon square: an 80x20 button gets a 20x20
        // icon.
        drawFaded(graphics, icon, method_25364());
        super.method_48579(graphics, mouseX, mouseY, delta);
    }
}
