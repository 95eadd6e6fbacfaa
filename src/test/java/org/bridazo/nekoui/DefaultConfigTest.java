/*
 * With no config file present, startup must write the defaults, including the placeholder app ID,
 * and must leave rich presence Closed. An unknown translation key must come back unchanged.
 */
package org.bridazo.nekoui;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.bridazo.nekoui.core.Constants;
import org.bridazo.nekoui.impl.DiscordStatus;
import org.junit.jupiter.api.Test;

class DefaultConfigTest extends GameTest {
    @Test
    void defaultsAreWrittenAndTheDefaultAppIdLeavesRichPresenceClosed() throws Exception {
        start(null, 0);
        assertEquals(DiscordStatus.Closed, NekoUI.RPC.status);
        assertTrue(Files.readString(client.field_1697.toPath().resolve("config/nekoui.json")).contains("\"discordAppId\": \"YOUR_DISCORD_APP_ID\""));
        assertEquals("nekoui.unknown", Constants.TRANSLATOR.translate("nekoui.unknown"));
    }
}
