/*
 * Draws a full-screen background on a title screen subclass, either as an animated frame sequence
 * or as a single default image. When the class loads, a static block picks the background and,
 * unless low-quality mode is on, starts a Timer that advances a shared frame index. Rendering
 * reads that index and asks BackgroundCache for a registered texture id. Screen init starts the
 * timer again, and screen close stops it and empties the texture cache.
 */
package org.bridazo.nekoui.core.background;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_442;

import org.jetbrains.annotations.NotNull;
import org.bridazo.nekoui.core.Constants;
import org.bridazo.nekoui.core.background.cache.BackgroundCache;
import org.bridazo.nekoui.core.config.Config;
import org.bridazo.nekoui.core.gui.widget.AnimatedWidget;
import org.bridazo.nekoui.core.gui.widget.VersionInfoWidget;
import org.bridazo.nekoui.core.utils.PerformanceDetector;
import org.bridazo.nekoui.utils.GameUtils;

/**
 * The `BackgroundBuilder` class is responsible for rendering the background
 * of a Minecraft screen, supporting both static and animated backgrounds.
 * It extends the title screen class and manages animation frames, toggles low quality mode
 * and add dynamic loading of background assets.
 */
@SuppressWarnings("unused")
public class BackgroundBuilder extends class_442 {
    public static String selectedBackground = Config.getInstance().getBackground();
    private static Timer animationTimer;
    private static int currentFrame = 0;
    /**
     * Integer division, so a configured rate of 30 gives a 33 ms period and 20 gives 50 ms.
     */
    private static final long FRAME_DURATION = 1000 / Config.getInstance().getBackgroundFrame();
    private static Background cachedBackground;

    static {
        // This check runs before the background is chosen and before the timer check below, so a
        // detected low-spec system never starts the timer at class load.
        if(Config.getInstance().isAutoDetectPerformance()) {
            if(PerformanceDetector.isLowSpecSystem()) {
                Config.getInstance().setLowQualityMode(true);
                Constants.LOG.info("Low-end system detected. Automatically enabled lowQualityMode (static background only).");
            }
        }

        selectBackground(selectedBackground);

        if(!Config.getInstance().isLowQualityMode()) {
            startFrameTimer();
        }
    }

    /**
     * Synchronized on the class, the same lock updateFrame takes, so a switch and its reset to
     * frame 0 cannot interleave with a timer tick.
     */
    public static synchronized void selectBackground(@NotNull String background) {
        selectedBackground = background;
        currentFrame = 0;
        cachedBackground = loadBackground(background);
    }

    private static Background loadBackground(String name) {
        class_2960[] frames = Background.loadAnimatedFramePaths(name);
        // A null or empty frame array from the loader falls back to the default background.
        if(frames != null && frames.length > 0) {
            return new Background.AnimatedBackground(name, frames);
        } else {
            return new Background.DefaultBackground();
        }
    }

    public static Background getBackground() {
        return cachedBackground;
    }

    private static void startFrameTimer() {
        // Keeps repeated init calls from creating a second timer thread that would double the
        // frame rate.
        if(animationTimer != null) return;

        animationTimer = new Timer();
        animationTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateFrame();
            }
        }, 0, FRAME_DURATION);
    }

    private static void stopFrameTimer() {
        if(animationTimer != null) {
            animationTimer.cancel();
            animationTimer = null;
        }
    }

    private static synchronized void updateFrame() {
        // While method_1569 returns false, ticks still fire but the frame index stays where it is.
        if(!GameUtils.getMinecraft().method_1569()) return;
        if(cachedBackground != null && cachedBackground.isAnimated()) {
            // Wraps around the frame count: with 10 frames, index 9 goes back to 0.
            currentFrame = (currentFrame + 1) % cachedBackground.getFramePaths().length;
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The timer is stopped in method_25432, so a title screen shown again starts it again.
        if(!Config.getInstance().isLowQualityMode()) {
            startFrameTimer();
        }
        this.method_37063(new AnimatedWidget(new VersionInfoWidget(2, field_22790 - 42, 150, 40, new class_2960(Constants.MOD_ID, "textures/gui/version.png"), 1.0f), AnimatedWidget.Direction.LEFT));
    }

    @Override
    public void method_25394(@NotNull class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        // A missing background, or one with no frames, is selected again on every render call,
        // which also resets the frame index to 0.
        if(cachedBackground == null || cachedBackground.getFramePaths().length == 0) {
            selectBackground(selectedBackground);
        }

        renderBackground(graphics, field_22789, field_22790);
        super.method_25394(graphics, mouseX, mouseY, partialTicks);
    }

    @SuppressWarnings("deprecation")
    public static void renderBackground(@NotNull class_332 graphics, int width, int height) {
        if(cachedBackground == null) return;

        class_2960[] frames = cachedBackground.getFramePaths();
        if(frames.length == 0) return;

        // Low-quality mode always shows the first frame, whatever the timer has counted.
        int frameIndex = Config.getInstance().isLowQualityMode() ? 0 : currentFrame;
        class_2960 registeredId = BackgroundCache.registerTexture(frames[frameIndex]);
        // Null means the format was rejected or loading failed, so nothing is drawn this frame.
        if(registeredId == null) return;

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, registeredId);
        // The whole texture is stretched over the given width and height as a single quad.
        graphics.method_25290(registeredId, 0, 0, 0, 0, width, height, width, height);
    }

    @Override
    public void method_25432() {
        super.method_25432();
        stopFrameTimer();
        // The texture cache is emptied, so the next render reloads and registers each frame again.
        BackgroundCache.clear();
    }
}
