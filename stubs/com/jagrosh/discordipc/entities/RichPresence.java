// Replacement for the Discord IPC library's rich presence: the activity JSON Discord takes.
package com.jagrosh.discordipc.entities;

import com.google.gson.JsonObject;

public class RichPresence {
    private final JsonObject json;

    private RichPresence(JsonObject json) {
        this.json = json;
    }

    public JsonObject toJson() {
        return json.deepCopy();
    }

    public static class Builder {
        private final JsonObject json = new JsonObject();
        private final JsonObject assets = new JsonObject();

        public Builder setState(String state) {
            json.addProperty("state", state);
            return this;
        }

        public Builder setDetails(String details) {
            json.addProperty("details", details);
            return this;
        }

        public Builder setActivityType(ActivityType type) {
            json.addProperty("type", type.ordinal());
            return this;
        }

        public Builder setStartTimestamp(long epochSeconds) {
            JsonObject timestamps = new JsonObject();
            timestamps.addProperty("start", epochSeconds);
            json.add("timestamps", timestamps);
            return this;
        }

        public Builder setLargeImage(String key, String text) {
            assets.addProperty("large_image", key);
            assets.addProperty("large_text", text);
            return this;
        }

        public Builder setSmallImage(String key, String text) {
            assets.addProperty("small_image", key);
            assets.addProperty("small_text", text);
            return this;
        }

        public RichPresence build() {
            JsonObject built = json.deepCopy();
            if (assets.size() > 0) built.add("assets", assets.deepCopy());
            return new RichPresence(built);
        }
    }
}
