/*
 * Identifies a cached background texture by resource location plus quality flag. Two keys match
 * only if both fields are equal.
 */
package org.bridazo.nekoui.core.background.cache;

import net.minecraft.class_2960;

public record BackgroundTextureKey(class_2960 location, boolean lowQuality) {
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;

        if(!(o instanceof BackgroundTextureKey that)) return false;

        // The boolean is compared first, so a quality mismatch skips comparing the locations.
        return lowQuality == that.lowQuality && location.equals(that.location);
    }
}
