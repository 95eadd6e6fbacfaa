// Replacement for the Discord IPC library's rich presence: the activity JSON that Discord takes.
package com.jagrosh.discordipc.entities;

import com.google.gson.JsonObject;

public class RichPresence {
    private final JsonObject json;

    private RichPresence(JsonObject json) { this.json = json; }

    public JsonObject toJson() { return json; }

    public static class Builder {
        private final JsonObject json = new JsonObject(), timestamps = new JsonObject(), assets = new JsonObject();

        public Builder setState(String state) { json.addProperty("state", state); return this; }
        public Builder setDetails(String details) { json.addProperty("details", details); return this; }
        public Builder setActivityType(ActivityType type) { json.addProperty("type", type.ordinal()); return this; }
        public Builder setStartTimestamp(long epochSeconds) { timestamps.addProperty("start", epochSeconds); return this; }

        public Builder setLargeImage(String key, String text) { return image("large", key, text); }
        public Builder setSmallImage(String key, String text) { return image("small", key, text); }

        private Builder image(String size, String key, String text) {
            assets.addProperty(size + "_image", key);
            assets.addProperty(size + "_text", text);
            return this;
        }

        public RichPresence build() {
            JsonObject built = json.deepCopy();
            built.add("timestamps", timestamps.deepCopy());
            built.add("assets", assets.deepCopy());
            return new RichPresence(built);
        }
    }
}
