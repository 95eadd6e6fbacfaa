/*
 * Turns a stream into a class_1011 and can rescale one by nearest-neighbour sampling. Paths ending
 * in .jpg or .jpeg are decoded pixel by pixel through javax.imageio, and all other paths go to the
 * game's reader.
 */
package org.bridazo.nekoui.utils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.class_1011;

public class ImageUtils {
    /**
     * JPEG, which the game cannot read, goes through javax.imageio.
     */
    public static class_1011 loadNativeImage(InputStream stream, String path) throws IOException {
        String lower = path.toLowerCase();
        // Only the path's extension picks the decoder; toLowerCase lets .JPG match too.
        if(!lower.endsWith(".jpg") && !lower.endsWith(".jpeg")) return class_1011.method_4309(stream);

        BufferedImage jpeg = ImageIO.read(stream);
        // ImageIO.read returns null when no installed reader recognises the data.
        if(jpeg == null) throw new IOException("Unreadable JPEG: " + path);
        class_1011 image = new class_1011(jpeg.getWidth(), jpeg.getHeight(), false);
        for(int y = 0; y < jpeg.getHeight(); y++) {
            for(int x = 0; x < jpeg.getWidth(); x++) {
                // In the swap below, ARGB 0xFF112233 becomes 0xFF332211: alpha and green stay, and
                // red and blue trade bytes.
                int argb = jpeg.getRGB(x, y);
                // The game's images are ABGR: red and blue swap places.
                image.method_4305(x, y, (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16));
            }
        }
        return image;
    }

    /**
     * Closes the source.
     */
    public static class_1011 resizeNativeImage(class_1011 source, int width, int height) {
        class_1011 resized = new class_1011(width, height, false);
        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++) {
                // The source column is x * sourceWidth / width, so shrinking 8 to 4 wide reads
                // columns 0, 2, 4 and 6.
                resized.method_4305(x, y, source.method_4315(x * source.method_4307() / width, y * source.method_4323() / height));
            }
        }
        source.close();
        return resized;
    }
}
