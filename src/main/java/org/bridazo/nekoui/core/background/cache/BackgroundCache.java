/*
 * Loads background images into textures and caches them by location and quality flag, returning a
 * generated id under which each one is registered. Loading happens only on the render thread:
 * calls from other threads queue a render call and return the id straight away. preload hands each
 * location to a single daemon thread, and clear closes and forgets every cached texture.
 */
package org.bridazo.nekoui.core.background.cache;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;

import org.bridazo.nekoui.core.Constants;
import org.bridazo.nekoui.core.config.Config;
import org.bridazo.nekoui.utils.ImageUtils;

public class BackgroundCache {
    private static final Map<BackgroundTextureKey, class_1043> textureCache = new HashMap<>();
    private static final Set<String> SUPPORTED_EXTENSIONS = Set.of("png", "jpg", "jpeg");
    /**
     * As a daemon thread it does not keep the JVM running. Since it is not the render thread, each
     * preload goes through the deferred path in registerTexture.
     */
    private static final ExecutorService preloadExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.setName("BackgroundPreloader");
        return t;
    });

    @SuppressWarnings("deprecation")
    public static class_2960 registerTexture(class_2960 originalLocation) {
        // The key takes the quality flag at call time, so toggling low-quality mode makes a
        // separate cache entry and id.
        final BackgroundTextureKey key = new BackgroundTextureKey(originalLocation, Config.getInstance().isLowQualityMode());

        if(!isSupportedFormat(originalLocation.method_12832())) {
            Constants.LOG.error("Unsupported image format: " + originalLocation);
            return null;
        }

        // A cache hit rebuilds the same deterministic id without reading the resource again.
        if(textureCache.containsKey(key)) return buildRegisteredId(key);

        if(!RenderSystem.isOnRenderThread()) {
            RenderSystem.recordRenderCall(() -> registerTexture(originalLocation));
            // The returned id may not be registered yet. It only becomes usable once the queued
            // call has run.
            return buildRegisteredId(key);
        }

        try {
            Optional<class_3298> optional = class_310.method_1551().method_1478().method_14486(originalLocation);
            if(optional.isEmpty()) return null;

            try(InputStream stream = optional.get().method_14482()) {
                class_1011 image = ImageUtils.loadNativeImage(stream, originalLocation.method_12832());

                // Halves both sides with integer division, for example 1920x1080 becomes 960x540.
                if(Config.getInstance().isLowQualityMode()) image = ImageUtils.resizeNativeImage(image, image.method_4307() / 2, image.method_4323() / 2);

                class_1043 texture = new class_1043(image);
                class_310.method_1551().method_1531().method_4616(buildRegisteredId(key), texture);

                textureCache.put(key, texture);
                return buildRegisteredId(key);
            }
        } catch (Exception e) {
            Constants.LOG.error("Failed to load texture: " + originalLocation);
            Constants.LOG.printStackTrace(e, "Background: ", "Verbose Info");
            // Any load error is logged with its stack trace and reported as null, the same result
            // as a missing resource.
            return null;
        }
    }

    public static void preload(class_2960[] locations) {
        for(class_2960 loc : locations) {
            preloadExecutor.submit(() -> registerTexture(loc));
        }
    }

    private static boolean isSupportedFormat(String path) {
        // Case-insensitive suffix check: "BG.PNG" passes, while "a.webp" is logged and gives null.
        String lower = path.toLowerCase();
        return SUPPORTED_EXTENSIONS.stream().anyMatch(lower::endsWith);
    }

    private static class_2960 buildRegisteredId(BackgroundTextureKey key) {
        // For example, parts "a" (method_12836) and "b/c.png" (method_12832) at full quality give
        // "extension_bg/a_b_c.png_full".
        String path = key.location().method_12832().replace('/', '_');
        String suffix = key.lowQuality() ? "_low" : "_full";
        return new class_2960(Constants.MOD_ID, "extension_bg/" + key.location().method_12836() + "_" + path + suffix);
    }

    public static void clear() {
        // Each texture is closed before the map is emptied, so later lookups miss and load again.
        for(class_1043 tex : textureCache.values()) tex.close();
        textureCache.clear();
    }
}
