// Stand-in for Minecraft's MinecraftClient (class_310): keeps the game's state, renders nothing.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.io.File;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final File field_1697;
    public boolean focused = true;
    public class_1132 server;
    public class_642 serverEntry;
    private final class_3300 resources;
    private final class_1060 textures = new class_1060();
    private final class_320 session;
    private final class_1144 sounds = new class_1144();

    public class_310(File gameDir, String username) {
        field_1697 = gameDir;
        resources = new class_3300(gameDir);
        session = new class_320(username);
        instance = this;
        RenderSystem.initRenderThread();
    }

    public static class_310 method_1551() { return instance; }
    public class_3300 method_1478() { return resources; }
    public class_1060 method_1531() { return textures; }
    public boolean method_1569() { return focused; }
    public boolean method_1496() { return server != null; }
    public class_1132 method_1576() { return server; }
    public class_642 method_1558() { return serverEntry; }
    public class_320 method_1548() { return session; }
    public class_1144 method_1483() { return sounds; }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        // Always 854x480 here, where the game passes the window's scaled size.
        if (screen != null) screen.method_25423(this, 854, 480);
    }

    /**
     * Only the end-tick listeners run; none of the game's own tick work happens.
     */
    public void method_1574() {
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }
}
