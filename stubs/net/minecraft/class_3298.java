// Stand-in for Minecraft's Resource (class_3298).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public record class_3298(URL url) {
    public InputStream method_14482() throws IOException { return url.openStream(); }
}
