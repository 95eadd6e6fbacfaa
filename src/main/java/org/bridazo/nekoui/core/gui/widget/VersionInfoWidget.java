/*
 * Draws a texture over the widget bounds, then two fixed text lines centred and nudged inside it
 * at the given scale, all faded by an opacity set from outside. AnimatedWidget calls
 * setExternalOpacity before each draw, and the click handler always returns false.
 */
package org.bridazo.nekoui.core.gui.widget;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

import org.jetbrains.annotations.NotNull;

public class VersionInfoWidget extends class_339 {

    private final class_2960 texture;
    private final float scale;
    private float externalOpacity = 1.0f;

    public VersionInfoWidget(int x, int y, int width, int height, class_2960 texture, float scale) {
        super(x, y, width, height, class_2561.method_43473());
        this.texture = texture;
        this.scale = scale;
    }

    @Override
    public void method_48579(@NotNull class_332 graphics, int mouseX, int mouseY, float delta) {
        class_310 mc = class_310.method_1551();

        // Inactive widgets get grey text, and AnimatedWidget clears field_22763 on slide out, so
        // the text turns grey as it fades.
        int baseColor = this.field_22763 ? 0xFFFFFF : 0xA0A0A0;
        // Opacity becomes an alpha byte clamped to 0..255 and placed in the top byte; for example,
        // 0.5 gives 127, so active text becomes 0x7FFFFFFF.
        int alpha = Math.min(255, Math.max(0, (int)(externalOpacity * 255)));
        int textColor = (alpha << 24) | (baseColor & 0x00FFFFFF);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The shader colour fades the texture and is reset to opaque right after, so later draws
        // are not faded too.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, externalOpacity);
        graphics.method_25290(texture, method_46426(), method_46427(), 0.0F, 0.0F, method_25368(), method_25364(), method_25368(), method_25364());
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(method_46426(), method_46427(), 0.0F);
        graphics.method_51448().method_22905(scale, scale, 0.0F);
        String nekouiText = "NekoUI: Java Edition";
        String versionText = "NekoUI v1.0.2";
        // The widget's half size is divided by scale because the matrix is scaled; text is
        // measured in scaled units already, as are the -8/-29 and +2/+16 shifts.
        int nekouiX = (int) (this.method_25368() / 2.0f / scale - mc.field_1772.method_1727(nekouiText) / 2.0f);
        // For example, width 200, scale 0.5 and a text 100 units wide give 200 − 50 = 150, the
        // centred position in scaled units.
        int nekouiY = (int) (this.method_25364() / 2.0f / scale - mc.field_1772.field_2000 / 2.0f);
        int versionX = (int) (this.method_25368() / 2.0f / scale - mc.field_1772.method_1727(versionText) / 2.0f);
        int versionY = (int) (this.method_25364() / 2.0f / scale - mc.field_1772.field_2000 / 2.0f);

        graphics.method_25303(mc.field_1772, nekouiText, nekouiX-8, nekouiY+2, textColor);
        graphics.method_25303(mc.field_1772, versionText, versionX-29, versionY+16, textColor);
        graphics.method_51448().method_22909();
    }

    @Override
    protected void method_47399(@NotNull class_6382 narrationElementOutput) {
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    @Override
    public void method_25354(@NotNull class_1144 soundManager) {
    }

    public void setExternalOpacity(float opacity) {
        this.externalOpacity = opacity;
    }
}
