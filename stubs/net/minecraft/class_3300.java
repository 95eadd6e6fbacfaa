// Stand-in for Minecraft's ResourceManager (class_3300): folder packs in <gameDir>/resourcepacks first, then the classpath.
package net.minecraft;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Optional;

public class class_3300 {
    private final File packs;

    public class_3300(File gameDir) { packs = new File(gameDir, "resourcepacks"); }

    public Optional<class_3298> method_14486(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/" + id.method_12832();
        // Every folder is searched in listFiles order and zips are skipped, where the game
        // searches only enabled packs, zips included, in priority order.
        File[] folders = packs.listFiles(File::isDirectory);
        try {
            for (File pack : folders == null ? new File[0] : folders) {
                if (new File(pack, path).isFile()) return Optional.of(new class_3298(new File(pack, path).toURI().toURL()));
            }
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        URL url = class_3300.class.getClassLoader().getResource(path);
        return Optional.ofNullable(url).map(class_3298::new);
    }
}
