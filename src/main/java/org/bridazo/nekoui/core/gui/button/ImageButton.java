/*
 * Keeps TextButton's click and opacity handling but draws only the texture, through drawFaded,
 * over the width from method_25368() and the full height.
 */
package org.bridazo.nekoui.core.gui.button;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.jetbrains.annotations.NotNull;

/**
 * A button that shows a texture instead of text.
 */
public class ImageButton extends TextButton {
    private final class_2960 texture;

    public ImageButton(int x, int y, int width, int height, class_2960 texture, Runnable action) {
        super(x, y, width, height, class_2561.method_43473(), action);
        this.texture = texture;
    }

    @Override
    protected void method_48579(@NotNull class_332 graphics, int mouseX, int mouseY, float delta) {
        drawFaded(graphics, texture, method_25368());
    }
}
