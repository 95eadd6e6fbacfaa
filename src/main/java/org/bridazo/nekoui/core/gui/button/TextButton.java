/*
 * Subclasses reuse drawFaded for their textures and either replace or extend the text drawing. One
 * opacity value, set through setExternalOpacity, therefore fades texture and text alike.
 */
package org.bridazo.nekoui.core.gui.button;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

import org.jetbrains.annotations.NotNull;

/**
 * Draws its message centred, faded by an opacity set from outside, and runs its action on click.
 */
public class TextButton extends class_339 {
    private final Runnable action;
    /**
     * The text drawing clamps it to 0..1, but drawFaded passes it to the shader colour as it is.
     */
    private float externalOpacity = 1.0f;

    public TextButton(int x, int y, int width, int height, class_2561 message, Runnable action) {
        super(x, y, width, height, message);
        this.action = action;
    }

    @Override
    protected void method_48579(@NotNull class_332 graphics, int mouseX, int mouseY, float delta) {
        class_327 font = class_310.method_1551().field_1772;
        String text = method_25369().getString();
        // With 0.5 this gives (int)127.5 = 127, or 0x7f; with 1.5 it clamps to 255 instead of
        // spilling into the colour bits.
        int alpha = Math.min(255, Math.max(0, (int)(externalOpacity * 255)));
        // Alpha goes in the top byte over white, or over grey when field_22763 is false; alpha
        // 0x19 gives 0x19ffffff.
        int textColor = (alpha << 24) | (this.field_22763 ? 0xFFFFFF : 0xA0A0A0);
        // Centring uses integer division: a 12-pixel text in an 80-wide button starts (80 - 12) /
        // 2 = 34 from its left.
        graphics.method_25303(font, text, method_46426() + (method_25368() - font.method_1727(text)) / 2, method_46427() + (method_25364() - font.field_2000) / 2, textColor);
    }

    protected void drawFaded(class_332 graphics, class_2960 texture, int width) {
        RenderSystem.enableBlend();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, externalOpacity);
        graphics.method_25290(texture, method_46426(), method_46427(), 0.0F, 0.0F, width, method_25364(), width, method_25364());
        // Resetting to opaque white stops the fade from leaking into whatever draws next.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        action.run();
    }

    @Override
    protected void method_47399(@NotNull class_6382 narrationElementOutput) {
    }

    public void setExternalOpacity(float opacity) {
        this.externalOpacity = opacity;
    }
}
