/*
 * Drives one game, started once for the whole class, with background waves set to four frames. The
 * printed register and draw lines show how BackgroundBuilder picks and advances frames and how
 * BackgroundCache registers and clears textures. They also show how AnimatedWidget and the buttons
 * fade, move and take clicks. Because the game is shared, most tests set the screen they need
 * before checking.
 */
package org.bridazo.nekoui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.bridazo.nekoui.core.background.BackgroundBuilder;
import org.bridazo.nekoui.core.background.cache.BackgroundCache;
import org.bridazo.nekoui.core.config.Config;
import org.bridazo.nekoui.core.gui.button.ImageButton;
import org.bridazo.nekoui.core.gui.button.TextButton;
import org.bridazo.nekoui.core.gui.button.TextIconButton;
import org.bridazo.nekoui.core.gui.widget.AnimatedWidget;
import org.bridazo.nekoui.core.gui.widget.VersionInfoWidget;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TitleScreenTest extends GameTest {
    /**
     * The expected ids join the namespace and the path with slashes turned into underscores, and
     * end in _full or _low.
     */
    static final String BACKGROUND = "draw nekoui:extension_bg/nekoui_textures_background_";
    static final class_2960 TEXTURE = new class_2960("nekoui", "textures/gui/version.png");
    final class_332 graphics = new class_332();
    /**
     * Incremented by every button action in a test; JUnit makes a new instance per test, so the
     * count starts at zero each time.
     */
    int clicks;

    @BeforeAll
    static void startGame() throws Exception {
        // Runs once for the class; the pack holds waves 0.png to 3.png at 8x8.
        start("{\"background\": \"waves\", \"backgroundFrame\": 10, \"autoDetectPerformance\": false}", 4);
    }

    static String frame(String... lines) throws InterruptedException {
        // Expects the full-size frame drawn at 0,0 over 854x480 and captures its single-digit
        // index, which runs 0 to 3 for four frames.
        Matcher drawn = Pattern.compile(BACKGROUND + "waves_(\\d).png_full at 0,0 size 854x480").matcher(run(lines));
        assertTrue(drawn.find(), out.toString());
        return drawn.group(1);
    }

    @Test
    void tickReplacesTheTitleScreenWithTheBackgroundAndVersionPanel() throws Exception {
        // Before any tick, the class_442 screen is left as it is and prints nothing.
        assertEquals("", run("screen title", "render"));
        // One tick swaps the screen, after which a render must draw a background frame.
        frame("tick", "render");
        assertTrue(out.toString().contains("text \"NekoUI: Java Edition\"") && out.toString().contains("text \"NekoUI v1.0.2\""));
    }

    @Test
    void framesAdvanceOnlyWhileFocusedAndAgainWhenShownAgain() throws Exception {
        run("focus on", "screen title", "tick");
        // While focused, renders separated by wait 150 must show different frames.
        assertNotEquals(frame("render"), frame("wait 150", "render"));
        // While unfocused, the frame must stay the same across a further wait 250.
        assertEquals(frame("focus off", "wait 20", "render"), frame("wait 250", "render"));
        // After returning through another screen, frames must advance again.
        run("focus on", "screen worlds", "screen title", "tick");
        assertNotEquals(frame("render"), frame("wait 150", "render"));
    }

    @Test
    void lowQualityDrawsOnlyTheFirstFrameAtHalfSize() throws Exception {
        // The flag is reset straight after the run, before any assertion, so a failing check
        // cannot leave low quality on for later tests.
        Config.getInstance().setLowQualityMode(true);
        String output = run("screen title", "tick", "render", "wait 250", "render");
        Config.getInstance().setLowQualityMode(false);
        // The 8x8 frames are expected to be registered halved to 4x4 under a _low id.
        assertTrue(output.contains("register nekoui:extension_bg/nekoui_textures_background_waves_0.png_low 4x4"), output);
        // (?s) lets .* cross line breaks, so frames 1 to 3 must not appear anywhere in the output.
        assertFalse(output.matches("(?s).*waves_[1-3].*"), output);
    }

    @Test
    void selectBackgroundSwitchesAndAnUnknownNameGivesTheDefault() throws Exception {
        run("screen title", "tick");
        BackgroundBuilder.selectBackground("missing");
        prints(BACKGROUND + "default.png_full at 0,0 size 854x480", "render");
        BackgroundBuilder.selectBackground("waves");
        // Switching back must find all four waves frames.
        assertEquals(4, BackgroundBuilder.getBackground().getFramePaths().length);
    }

    @Test
    void cacheRegistersOnTheRenderThreadOnlyAndClears() throws Exception {
        // No such resource exists in the pack, so null is expected.
        assertNull(BackgroundCache.registerTexture(new class_2960("nekoui", "waves/0.gif")));
        // A 6x4 JPEG is added to the pack after startup.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "jpg", pack.resolve("photo.jpg").toFile());
        class_2960 jpeg = new class_2960("nekoui", "textures/background/waves/photo.jpg");
        BackgroundCache.preload(new class_2960[] { jpeg });
        // preload is expected to print nothing on its own, even after wait 300.
        assertEquals("", run("wait 300"));
        class_2960 id = new class_2960("nekoui", "extension_bg/nekoui_textures_background_waves_photo.jpg_full");
        String registered = "register " + id + " 6x4\n";
        // The register line, with the JPEG's 6x4 size, is expected on the next render; with screen
        // none nothing else is drawn.
        assertEquals(registered, run("screen none", "render"));
        out.reset();
        // A second call for the same resource must return the cached id and print no new register
        // line.
        assertEquals(id, BackgroundCache.registerTexture(jpeg));
        assertEquals("", out.toString());
        BackgroundCache.clear();
        // After clear, the same call must register the texture again.
        BackgroundCache.registerTexture(jpeg);
        assertEquals(registered, out.toString());
    }

    @Test
    void widgetsFadeSlideAndTakeClicksAsTheyShould() throws Exception {
        AnimatedWidget widget = new AnimatedWidget(new TextButton(100, 100, 60, 20, class_2561.method_43470("Play"), () -> clicks++), AnimatedWidget.Direction.LEFT);
        out.reset();
        widget.method_25394(graphics, 0, 0, 1.0F);
        // On the first render the text is 25 pixels left of its final x of 118, at alpha 0x19.
        assertEquals("text \"Play\" at 93,105 color 19ffffff\n", out.toString());
        // A press at x 80 is outside the button's own 100 to 160 range but inside where it is
        // drawn, shifted 25 left, and must be taken.
        assertTrue(widget.method_25402(80, 110, 0));
        for(int i = 0; i < 30; i++) widget.method_25394(graphics, 0, 0, 1.0F);
        // After 30 more renders the slide and fade are expected to be done: the text is at 118 and
        // fully opaque.
        assertTrue(out.toString().endsWith("text \"Play\" at 118,105 color ffffffff\n"));
        widget.slideOut();
        // Once slideOut starts, a press inside the button's own bounds must be refused.
        assertFalse(widget.method_25402(120, 110, 0));

        AnimatedWidget panel = new AnimatedWidget(new VersionInfoWidget(0, 0, 150, 40, TEXTURE, 1.0f), AnimatedWidget.Direction.TOP);
        panel.method_25394(graphics, 0, 0, 1.0F);
        // On its first frame the panel is expected to refuse a press at 75,0.
        assertFalse(panel.method_25402(75, 0, 0));

        // Both subclasses must draw the texture first at 20x20 with alpha 0.5: the ImageButton at
        // its full size and the TextIconButton as its square icon.
        for(TextButton button : List.of(new ImageButton(0, 0, 20, 20, TEXTURE, () -> clicks++), new TextIconButton(0, 0, 80, 20, TEXTURE, class_2561.method_43470("Go"), () -> clicks++))) {
            button.setExternalOpacity(0.5f);
            out.reset();
            button.method_25394(graphics, 0, 0, 1.0F);
            assertTrue(out.toString().startsWith("draw " + TEXTURE + " at 0,0 size 20x20 alpha 0.5"));
            // A press at 10,10 inside each button must run its action.
            assertTrue(button.method_25402(10, 10, 0));
        }
        // Left in out by the last loop pass: the TextIconButton's text at half opacity, 0x7f.
        assertTrue(out.toString().endsWith("text \"Go\" at 34,5 color 7fffffff\n"));
        // One click from the sliding TextButton plus one from each of the two looped buttons.
        assertEquals(3, clicks);
    }
}
