/*
 * Connects to the local client through IPCClient and sends presence built from the game's current
 * screen, world, server and dimension. init must run first; until it creates a connected client,
 * tick and updatePresence return early. Each tick compares the current world, server and dimension
 * with those seen on the previous tick and calls updatePresence on a change. updatePresence itself
 * skips resending an unchanged state within a one-second cooldown. shutDown closes the client and
 * clears the cached state.
 */
package org.bridazo.nekoui.core.rpc;

import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.IPCListener;
import com.jagrosh.discordipc.entities.ActivityType;
import com.jagrosh.discordipc.entities.DiscordBuild;
import com.jagrosh.discordipc.entities.RichPresence;
import com.jagrosh.discordipc.entities.User;
import com.jagrosh.discordipc.entities.pipe.PipeStatus;
import com.jagrosh.discordipc.exceptions.NoDiscordClientException;

import net.minecraft.class_310;
import net.minecraft.class_4905;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_642;

import org.bridazo.nekoui.core.Constants;
import org.bridazo.nekoui.core.config.Config;
import org.bridazo.nekoui.impl.DiscordStatus;
import org.bridazo.nekoui.utils.GameUtils;

/**
 * Keeps Discord Rich Presence in step with what the game is showing. status records the connection
 * outcome.
 */
public class DiscordRpc {
	public IPCClient rpc;
	public DiscordStatus status = DiscordStatus.Disconnected;
	public RichPresence currentPresence;
	public String currentTitle = "";
	public User currentUser;

	private boolean wasInWorld = false;
	private boolean wasMultiplayer = false;
	private String lastServerIP = null;
	private String lastGameState = "";
	/**
	 * This holds the time in milliseconds of the last sent presence; together with lastGameState
	 * it gates resends.
	 */
	private long lastPresenceUpdate = 0;
	private String lastDimensionKey = null;
	private static final long PRESENCE_UPDATE_COOLDOWN = 1000;
	/**
	 * Seconds since the epoch, taken once at construction, so the elapsed time shown is not reset
	 * by state changes.
	 */
	private final long startTimestamp = System.currentTimeMillis() / 1000;
	public void init(IPCListener listener) {
		try {
			// A value that fails to parse throws NumberFormatException. That lands in the generic
			// catch and leaves status Closed.
			long appId = Long.parseLong(Config.getInstance().getDiscordAppId());
			rpc = new IPCClient(appId);
			rpc.setListener(listener);
			rpc.connect(DiscordBuild.ANY);
			// Set only after connect returns without throwing; any exception leaves status Closed.
			status = DiscordStatus.Connected;
			Constants.LOG.info(Constants.TRANSLATOR.translate("nekoui.rpc.connect"));
			updatePresence();
		} catch (NoDiscordClientException ex) {
			Constants.LOG.error(Constants.TRANSLATOR.translate("nekoui.rpc.error.client"));
			status = DiscordStatus.Closed;
		} catch (Exception e) {
			Constants.LOG.error(Constants.TRANSLATOR.translate("nekoui.rpc.error.connection"));
			Constants.LOG.printStackTrace(e,"RPC:","Please enable verbose mode to view more details.");
			status = DiscordStatus.Closed;
		}
	}

	public void updatePresence() {
		if (rpc == null || rpc.getStatus() != PipeStatus.CONNECTED) {
			Constants.LOG.warn(Constants.TRANSLATOR.translate("nekoui.rpc.error.update"));
			return;
		}

		try {
			long currentTime = System.currentTimeMillis();
			String currentGameState = getCurrentGameState();
			String smallImageKey = getSmallImageKey();
			// Skips only when the state text is unchanged and under 1000 ms have passed; the same
			// state at 0 and 400 ms is sent once, then again at 1200 ms, while a different state
			// is sent at once.
			if (currentGameState.equals(lastGameState) && (currentTime - lastPresenceUpdate) < PRESENCE_UPDATE_COOLDOWN) {
				return;
			}

			String currentActivity;
			// With no world the key is "minecraft" and its hover text becomes the player name; in
			// a known dimension the hover text is the key itself, such as "The-End", whose image
			// key is lowercased to "the-end".
			if (smallImageKey.equals("minecraft")){
				currentActivity = GameUtils.getUsername();
			}else currentActivity = smallImageKey;
			String details = "NekoUI v1.0.2";
			currentPresence = new RichPresence.Builder()
					.setState(currentGameState)
					.setDetails(details)
					.setActivityType(ActivityType.Playing)
					.setStartTimestamp(this.startTimestamp)
					.setLargeImage("nekoui", "NekoUI")
					.setSmallImage(smallImageKey.toLowerCase(), currentActivity)
					.build();

			rpc.sendRichPresence(currentPresence);
			currentTitle = details;
			// Updated only after a successful send, so a failed send is retried on the next call
			// rather than held back by the cooldown.
			lastGameState = currentGameState;
			lastPresenceUpdate = currentTime;
		} catch (Exception e) {
			Constants.LOG.warn(Constants.TRANSLATOR.translate("nekoui.rpc.error.update") + " " + e.getMessage());
		}
	}

	private String getCurrentGameState() {
		class_310 mc = GameUtils.getMinecraft();

		// The else branch covers any loaded world and also the case of no world with no open
		// screen.
		if (mc.field_1687 == null && mc.field_1755 != null) {
			if (mc.field_1755 instanceof class_4905) {
				return "Selecting Realms";
			} else if (mc.field_1755 instanceof class_526) {
				return "Selecting World";
			} else if (mc.field_1755 instanceof class_500) {
				return "Selecting Server";
			} else {
				return "In Menu";
			}
		} else {
			String dim = getDimensionName();
			if (mc.method_1496() && mc.method_1576() != null) {
				return "Playing Singleplayer in " + dim;
			} else if (mc.method_1558() != null) {
				class_642 serverData = mc.method_1558();
				return "Playing on " + serverData.field_3752 + " (" + dim + ")";
			} else {
				return "Playing Minecraft " + Constants.MCVersion;
			}
		}
	}

	private String getDimensionName(){
		class_310 mc = GameUtils.getMinecraft();
		if (mc.field_1687 == null){
			return null;
		}
		String dimensionKey = mc.field_1687.method_27983().method_29177().toString();
		return switch (dimensionKey) {
			case "minecraft:overworld" -> "Overworld";
			case "minecraft:the_nether" -> "Nether";
			case "minecraft:the_end" -> "The End";
			default -> {
				// Other keys show their path with underscores as spaces, so "example:deep_caves"
				// becomes "deep caves"; a key that does not split into exactly two parts gives
				// "Unknown".
				String[] parts = dimensionKey.split(":");
				yield parts.length == 2 ? parts[1].replace('_', ' ') : "Unknown";
			}
		};
	}

	private String getSmallImageKey(){
		class_310 mc = GameUtils.getMinecraft();
		if (mc.field_1687 == null) {
			return "minecraft";
		}
		String dimensionKey = mc.field_1687.method_27983().method_29177().toString();
		return switch (dimensionKey) {
			case "minecraft:overworld" -> "Overworld";
			case "minecraft:the_nether" -> "Nether";
			case "minecraft:the_end" -> "The-End";
			default -> "minecraft";
		};
	}

	private String getWorldName() {
		try {
			class_310 mc = class_310.method_1551();
			if (mc.field_1687 == null || !mc.method_1496() || mc.method_1576() == null) {
				return null;
			}
			String worldName = mc.method_1576().method_27728().method_150();
			if (worldName.trim().isEmpty()) {
				return null;
			}
			return worldName;
		} catch (Exception e) {
			Constants.LOG.warn("Failed to get world name: {}", e.getMessage());
			return null;
		}
	}

	public void tick() {
		if (!isConnected()) return;

		class_310 mc = GameUtils.getMinecraft();

		boolean isInWorld = mc.field_1687 != null;
		boolean isMultiplayer = mc.method_1558() != null;
		String currentServerIP = isMultiplayer ? mc.method_1558().field_3761 : null;
		String currentDimensionKey = null;

		boolean shouldUpdate = false;

		if (wasInWorld != isInWorld) {
			shouldUpdate = true;
			wasInWorld = isInWorld;
		}
		if (isMultiplayer && (lastServerIP == null || !lastServerIP.equals(currentServerIP))) {
			shouldUpdate = true;
			lastServerIP = currentServerIP;
		}
		// Leaving multiplayer clears the stored value so rejoining the same server counts as a
		// change.
		if (!isMultiplayer && wasMultiplayer) {
			shouldUpdate = true;
			lastServerIP = null;
		}
		if (wasMultiplayer != isMultiplayer) {
			wasMultiplayer = isMultiplayer;
		}
		if (mc.field_1687 != null) {
			currentDimensionKey = mc.field_1687.method_27983().method_29177().toString();
		}
		// Both keys are null while no world is loaded, so this calls updatePresence on every such
		// tick, and its state and cooldown check decides whether anything is sent. When both
		// checks fire in one tick after a successful first send, the second call finds the same
		// state within the cooldown and is skipped.
		if (lastDimensionKey == null || !lastDimensionKey.equals(currentDimensionKey)) {
			lastDimensionKey = currentDimensionKey;
			updatePresence();
		}
		if (shouldUpdate) {
			updatePresence();
		}
	}

	public void shutDown() {
		if (rpc != null) {
			try {
				// Errors from closing are ignored so the cached state below is always reset.
				rpc.close();
			} catch (Exception e) {
			}
		}
		status = DiscordStatus.Closed;
		currentTitle = "";
		currentUser = null;
		// Clearing the last state means the first update after a reconnect is never skipped by the
		// cooldown.
		lastGameState = "";
		Constants.LOG.info(Constants.TRANSLATOR.translate("nekoui.rpc.close"));
	}

	public boolean isConnected() {
		return rpc != null && rpc.getStatus() == PipeStatus.CONNECTED;
	}
}
