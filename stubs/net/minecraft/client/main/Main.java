// Stand-in for the Minecraft game with Fabric Loader: starts the client mods, then obeys typed lines.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                obey(client, line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        System.exit(0);
    }

    /** Creates the client, runs each client entrypoint of fabric.mod.json and opens the title screen. */
    public static class_310 start(String... args) throws Exception {
        String gameDir = ".", username = "Player";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) gameDir = args[i + 1];
            if (args[i].equals("--username")) username = args[i + 1];
        }
        class_310 client = new class_310(new File(gameDir).getAbsoluteFile(), username);
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
        client.method_1507(new class_442());
        return client;
    }

    public static void obey(class_310 client, String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        int times = words.length > 1 && words[0].matches("tick|render") ? Integer.parseInt(words[1]) : 1;
        switch (words[0]) {
            case "tick" -> { for (int i = 0; i < times; i++) client.method_1574(); }
            case "render" -> {
                for (int i = 0; i < times; i++) {
                    RenderSystem.replayQueue();
                    if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), 0, 0, 1.0F);
                }
            }
            case "click" -> System.out.println("click " + (client.field_1755 != null
                    && client.field_1755.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0)));
            case "screen" -> client.method_1507(switch (words[1]) {
                case "title" -> new class_442();
                case "worlds" -> new class_526();
                case "servers" -> new class_500();
                case "realms" -> new class_4905();
                default -> null;
            });
            case "world" -> join(client, words[1], new class_1132(new class_5219("New World")), null);
            case "server" -> join(client, words[3], null, new class_642(words[1], words[2], false));
            case "leave" -> {
                client.field_1687 = null;
                client.server = null;
                client.serverEntry = null;
                client.method_1507(new class_442());
            }
            case "focus" -> client.focused = words[1].equals("on");
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            case "" -> { }
            default -> System.out.println("unknown command: " + line);
        }
    }

    private static void join(class_310 client, String dimension, class_1132 server, class_642 serverEntry) {
        String[] id = dimension.split(":", 2);
        client.field_1687 = new class_638(new class_5321(id.length == 2 ? new class_2960(id[0], id[1]) : new class_2960("minecraft", id[0])));
        client.server = server;
        client.serverEntry = serverEntry;
        client.method_1507(null);
    }
}
