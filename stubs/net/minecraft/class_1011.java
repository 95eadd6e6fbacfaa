// Stand-in for Minecraft's NativeImage (class_1011): ABGR pixels in memory; use after close throws.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

public class class_1011 {
    private final int width, height;
    private int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
    }

    public int method_4307() { return width; }
    public int method_4323() { return height; }
    /**
     * Coordinates are not bounds-checked here, so an x past the width reads the next row's pixel,
     * where NativeImage throws IllegalArgumentException.
     */
    public int method_4315(int x, int y) { return open()[y * width + x]; }
    public void method_4305(int x, int y, int abgr) { open()[y * width + x] = abgr; }
    public void close() { pixels = null; }

    private int[] open() {
        if (pixels == null) throw new IllegalStateException("Image is not allocated.");
        return pixels;
    }

    /** Reads a PNG, and nothing else. */
    public static class_1011 method_4309(InputStream stream) throws IOException {
        ImageReader reader = ImageIO.getImageReadersByFormatName("png").next();
        reader.setInput(ImageIO.createImageInputStream(stream));
        BufferedImage png = reader.read(0);
        class_1011 image = new class_1011(png.getWidth(), png.getHeight(), false);
        for (int y = 0; y < image.height; y++) for (int x = 0; x < image.width; x++) {
            int argb = png.getRGB(x, y);
            image.method_4305(x, y, argb & 0xFF00FF00 | (argb >> 16) & 0xFF | (argb & 0xFF) << 16);
        }
        return image;
    }
}
