/*
 * Loaded on the first getInstance call and cached for the rest of the process. Gson maps JSON keys
 * straight onto the private fields. Gson builds the object through the no-argument constructor, so
 * the initial field values stay as defaults for any key the file omits.
 */
package org.bridazo.nekoui.core.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.nio.file.Files;
import java.util.Objects;

import net.minecraft.class_310;

import org.bridazo.nekoui.core.Constants;

/**
 * config/nekoui.json in the game directory, written with the defaults when missing.
 */
public class Config {
    private static Config instance;

    private String background = "default";
    private int backgroundFrame = 20;
    private boolean autoDetectPerformance = true;
    private boolean lowQualityMode = false;
    private boolean verbose = false;
    private String discordAppId = "YOUR_DISCORD_APP_ID";

    public static synchronized Config getInstance() {
        // Being synchronized keeps two threads from both loading the file and creating two
        // instances.
        if(instance == null) instance = load(new File(class_310.method_1551().field_1697, "config/nekoui.json"));
        return instance;
    }

    private static Config load(File file) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            // isFile is also false when a directory sits at that path; writeString then throws and
            // the catch returns defaults.
            if(!file.isFile()) {
                Files.createDirectories(file.getParentFile().toPath());
                Files.writeString(file.toPath(), gson.toJson(new Config()));
            }
            // fromJson gives null for an empty file, which requireNonNullElseGet turns into a
            // fresh default Config.
            return Objects.requireNonNullElseGet(gson.fromJson(Files.readString(file.toPath()), Config.class), Config::new);
        } catch (Exception e) {
            // Malformed JSON also ends here, and the file is left as it is, not rewritten.
            Constants.LOG.warn("Could not read {}, using the defaults: {}", file, e.toString());
            return new Config();
        }
    }

    public String getBackground() {
        return background;
    }

    public int getBackgroundFrame() {
        return backgroundFrame;
    }

    public boolean isAutoDetectPerformance() {
        return autoDetectPerformance;
    }

    public boolean isLowQualityMode() {
        return lowQualityMode;
    }

    /**
     * Changes only the in-memory value; no code here writes it back to the file.
     */
    public void setLowQualityMode(boolean lowQualityMode) {
        this.lowQualityMode = lowQualityMode;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public String getDiscordAppId() {
        return discordAppId;
    }
}
