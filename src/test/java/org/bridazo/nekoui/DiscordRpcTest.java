/*
 * Checks rich presence against DiscordStandIn, which prints each activity it receives, while the
 * game moves through the menu, the world list, a world and a server.
 */
package org.bridazo.nekoui;

import static org.junit.jupiter.api.Assertions.*;

import com.jagrosh.discordipc.DiscordStandIn;
import com.jagrosh.discordipc.IPCListener;

import org.bridazo.nekoui.impl.DiscordStatus;
import org.junit.jupiter.api.Test;

class DiscordRpcTest extends GameTest {
    @Test
    void presenceFollowsTheGameUntilShutDown() throws Exception {
        // Created before start, since the presence is expected to be Connected right after
        // startup.
        DiscordStandIn discord = new DiscordStandIn("Neko");
        start("{\"discordAppId\": \"123456789\"}", 0);
        assertEquals(DiscordStatus.Connected, NekoUI.RPC.status);
        assertEquals("Neko", NekoUI.RPC.currentUser.getName());
        prints("\"state\":\"In Menu\"", "tick");
        // An unchanged presence must not be sent again on the next tick.
        assertEquals("", run("tick"));
        prints("\"state\":\"Selecting World\"", "screen worlds", "tick");
        prints("\"state\":\"Playing Singleplayer in Overworld\",\"details\":\"NekoUI v1.0.2\",\"type\":0,\"timestamps\"", "world minecraft:overworld", "tick");
        assertTrue(out.toString().contains("\"small_image\":\"overworld\""));
        prints("\"state\":\"Playing on Hub (Nether)\"", "leave", "server Hub localhost:25565 minecraft:the_nether", "tick");

        NekoUI.RPC.shutDown();
        assertFalse(NekoUI.RPC.isConnected());
        discord.close();
        // With no socket left to answer, init is expected to end Closed.
        NekoUI.RPC.init(new IPCListener() {});
        assertEquals(DiscordStatus.Closed, NekoUI.RPC.status);
    }
}
