package org.bridazo.nekoui.core.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.class_310;

import org.bridazo.nekoui.core.Constants;

/**
 * The settings in config/nekoui.json under the game directory. A missing file is written with the
 * defaults; keys missing from the file keep their defaults.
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
        if(instance == null) instance = load(new File(class_310.method_1551().field_1697, "config/" + Constants.MOD_ID + ".json"));
        return instance;
    }

    private static Config load(File file) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if(file.isFile()) {
                try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    Config config = gson.fromJson(reader, Config.class);
                    return config != null ? config : new Config();
                }
            }
            Config config = new Config();
            Files.createDirectories(file.getParentFile().toPath());
            try(Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                gson.toJson(config, writer);
            }
            return config;
        } catch (Exception e) {
            Constants.LOG.warn("Could not read or write {}, using the defaults: {}", file, e.toString());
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
     * Changes the loaded value only; the file keeps its own.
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
