/*
 * start lays out a fresh temporary game directory with a resource pack of blank frames and an
 * optional config. It then captures standard output and launches the game there. run feeds the
 * game command lines and returns only what those lines printed.
 */
package org.bridazo.nekoui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/** The stand-in game with a config (none if null) and the frames of background "waves" in a pack. */
abstract class GameTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static class_310 client;
    static Path pack;

    static void start(String config, int frames) throws Exception {
        Path dir = Files.createTempDirectory("nekoui");
        pack = Files.createDirectories(dir.resolve("resourcepacks/test/assets/nekoui/textures/background/waves"));
        // The frames are blank 8x8 PNGs numbered from 0.png, so frames = 4 gives 0.png to 3.png.
        for(int n = 0; n < frames; n++) ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", pack.resolve(n + ".png").toFile());
        if(config != null) Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("nekoui.json"), config);
        // Autoflush pushes each print into out at once; nothing here restores the old System.out.
        System.setOut(new PrintStream(out, true));
        client = Main.start("--gameDir", dir.toString());
    }

    static String run(String... lines) throws InterruptedException {
        out.reset();
        for(String line : lines) Main.obey(client, line.split(" "));
        return out.toString();
    }

    static void prints(String expected, String... lines) throws InterruptedException {
        // The printed output is used as the failure message, so a failed check shows it.
        String output = run(lines);
        assertTrue(output.contains(expected), output);
    }
}
