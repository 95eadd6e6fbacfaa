/*
 * Wraps another widget and animates it in and out by fading an opacity and shifting it by a slide
 * offset. Each draw first advances whichever animation is active, then passes the opacity to the
 * inner widget if it is one of four known types, and draws the widget shifted by the offset.
 * slideIn and slideOut switch between the animations and toggle the inner widget's field_22763
 * flag. The click and position tests undo the offset so input lines up with what is drawn.
 */
package org.bridazo.nekoui.core.gui.widget;

import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

import org.jetbrains.annotations.NotNull;
import org.bridazo.nekoui.core.gui.button.ImageButton;
import org.bridazo.nekoui.core.gui.button.TextButton;
import org.bridazo.nekoui.core.gui.button.TextIconButton;

public class AnimatedWidget extends class_339 {
    private final class_339 inner;
    public float opacity = 0.0f;
    private float offsetX = 0f;
    private float offsetY = 0f;
    private boolean animatingOut;
    private boolean animatingIn = true;

    public enum Direction {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private final Direction direction;

    public AnimatedWidget(class_339 inner, Direction direction) {
        super(inner.method_46426(), inner.method_46427(), inner.method_25368(), inner.method_25364(), inner.method_25369());
        this.inner = inner;
        this.direction = direction;

        this.animatingOut = false;

        // The start offset is 30 units on the side named by direction; for example, LEFT starts
        // the widget 30 units left of its real place.
        if (direction == Direction.LEFT) offsetX = -30f;
        if (direction == Direction.RIGHT) offsetX = 30f;
        if (direction == Direction.TOP) offsetY = -30f;
        if (direction == Direction.BOTTOM) offsetY = 30f;
    }

    @Override
    protected void method_48579(@NotNull class_332 graphics, int mouseX, int mouseY, float delta) {
        // Opacity steps by a tenth of delta per frame, so with delta 1.0 a fade in or out takes
        // ten frames.
        float speed = delta * 0.1f;

        if (animatingIn) {
            opacity += speed;
            if (opacity > 1f) opacity = 1f;

            // The offset shrinks by 15% each frame regardless of delta and snaps to 0 below 0.5;
            // from 30 that takes 26 frames (30·0.85^25 ≈ 0.52, 30·0.85^26 ≈ 0.44).
            offsetX *= 0.85f;
            offsetY *= 0.85f;

            if (Math.abs(offsetX) < 0.5f) offsetX = 0f;
            if (Math.abs(offsetY) < 0.5f) offsetY = 0f;
        }

        if (animatingOut) {
            opacity -= speed;
            if (opacity < 0f) opacity = 0f;

            float slideSpeed = 1.5f;
            if (direction == Direction.LEFT) offsetX -= slideSpeed;
            if (direction == Direction.RIGHT) offsetX += slideSpeed;
            if (direction == Direction.TOP) offsetY -= slideSpeed;
            if (direction == Direction.BOTTOM) offsetY += slideSpeed;
        }

        // Once the widget has fully faded nothing is drawn, but the offset updates above still run
        // first.
        if (opacity <= 0f) return;

        // These checks are independent, so an inner widget outside these four types is drawn at
        // full opacity but still shifted.
        if (inner instanceof ImageButton imageButton) {
            imageButton.setExternalOpacity(opacity);
        }

        if (inner instanceof TextButton textButton) {
            textButton.setExternalOpacity(opacity);
        }

        if (inner instanceof TextIconButton textIconButton) {
            textIconButton.setExternalOpacity(opacity);
        }

        if (inner instanceof VersionInfoWidget versionInfoWidget) {
            versionInfoWidget.setExternalOpacity(opacity);
        }

        // The transform is saved, shifted for the inner draw only, then restored so later widgets
        // are unaffected.
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(offsetX, offsetY, 0.0F);
        inner.method_25394(graphics, mouseX, mouseY, delta);
        graphics.method_51448().method_22909();
    }

    public void slideOut() {
        this.animatingOut = true;
        this.animatingIn = false;
        this.inner.field_22763 = false;
    }

    public void slideIn() {
        this.animatingIn = true;
        this.animatingOut = false;

        if (direction == Direction.LEFT) offsetX = -30f;
        if (direction == Direction.RIGHT) offsetX = 30f;
        if (direction == Direction.TOP) offsetY = -30f;
        if (direction == Direction.BOTTOM) offsetY = 30f;

        this.opacity = 0f;
        this.inner.field_22763 = true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The offset is subtracted to map the cursor back into the inner widget's unshifted space;
        // with offsetX -30, a click drawn at x 100 reaches the inner widget at x 130.
        if (!inner.field_22763 || opacity <= 0f) return false;
        return inner.method_25402(mouseX - offsetX, mouseY - offsetY, button);
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // This uses the same mapping as clicks but has no field_22763 check, so a widget sliding
        // out still reports the cursor over it until it has fully faded.
        if (opacity <= 0f) return false;
        return inner.method_25405(mouseX - offsetX, mouseY - offsetY);
    }

    @Override
    protected void method_47399(@NotNull class_6382 output) {
    }
}
