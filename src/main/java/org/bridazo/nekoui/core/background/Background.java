/*
 * A background is an array of frame texture ids behind a common type. AnimatedBackground returns
 * whatever array it was built with, and DefaultBackground always returns one fixed default.png.
 * loadAnimatedFramePaths builds the array for an animated background by probing numbered PNGs in
 * the mod's namespace. isAnimated tells callers which kind they hold.
 */
package org.bridazo.nekoui.core.background;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_3300;

import org.bridazo.nekoui.core.Constants;
import org.bridazo.nekoui.utils.GameUtils;

public abstract class Background {
    public abstract boolean isAnimated();

    public abstract class_2960[] getFramePaths();

    /**
     * The frames textures/background/&lt;name&gt;/0.png, 1.png, ... up to the first one missing.
     */
    public static class_2960[] loadAnimatedFramePaths(String name) {
        class_3300 resources = GameUtils.getMinecraft().method_1478();
        List<class_2960> frames = new ArrayList<>();
        // The loop has no bound and ends only at the first number whose file is absent. With
        // 0.png, 1.png and 3.png present the result is 0 and 1, and with no 0.png it is empty.
        for(int n = 0; ; n++) {
            class_2960 frame = new class_2960(Constants.MOD_ID, "textures/background/" + name + "/" + n + ".png");
            if(resources.method_14486(frame).isEmpty()) return frames.toArray(new class_2960[0]);
            frames.add(frame);
        }
    }

    public static class AnimatedBackground extends Background {
        private final String name;
        /**
         * Stored as given and handed out by getFramePaths as the same array.
         */
        private final class_2960[] frames;

        public AnimatedBackground(String name, class_2960[] frames) {
            this.name = name;
            this.frames = frames;
        }

        @Override
        public boolean isAnimated() {
            return true;
        }

        @Override
        public class_2960[] getFramePaths() {
            return frames;
        }
    }

    public static class DefaultBackground extends Background {
        private static final class_2960[] FRAMES = { new class_2960(Constants.MOD_ID, "textures/background/default.png") };

        @Override
        public boolean isAnimated() {
            return false;
        }

        @Override
        public class_2960[] getFramePaths() {
            return FRAMES;
        }
    }
}
