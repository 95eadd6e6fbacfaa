package org.bridazo.nekoui.core.gui.button;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

import org.jetbrains.annotations.NotNull;

/**
 * Draws its texture over its whole area, faded by an opacity set from outside, and runs its action
 * on click.
 */
public class ImageButton extends class_339 {
    private final class_2960 texture;
    private final Runnable action;
    private float externalOpacity = 1.0f;

    public ImageButton(int x, int y, int width, int height, class_2960 texture, Runnable action) {
        super(x, y, width, height, class_2561.method_43473());
        this.texture = texture;
        this.action = action;
    }

    @Override
    protected void method_48579(@NotNull class_332 graphics, int mouseX, int mouseY, float delta) {
        RenderSystem.enableBlend();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, externalOpacity);
        graphics.method_25290(texture, method_46426(), method_46427(), 0.0F, 0.0F, method_25368(), method_25364(), method_25368(), method_25364());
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
