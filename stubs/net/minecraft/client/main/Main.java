// Stand-in for the Minecraft game with Fabric Loader: starts the client mods, then obeys typed lines.
package net.minecraft.client.main;

import com.google.gson.*;
import com.mojang.blaze3d.systems.RenderSystem;
import java.io.*;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) obey(client, line.trim().split("\\s+"));
        System.exit(0);
    }

    /** Creates the client, runs each client entrypoint of fabric.mod.json, opens the title screen. */
    public static class_310 start(String... args) throws Exception {
        int dir = List.of(args).indexOf("--gameDir"), user = List.of(args).indexOf("--username");
        class_310 client = new class_310(new File(dir < 0 ? "." : args[dir + 1]).getAbsoluteFile(), user < 0 ? "Player" : args[user + 1]);
        // Reads a single fabric.mod.json from the classpath, where Fabric Loader runs the client
        // entrypoints of every loaded mod.
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        // Each entry must be a plain class name; Fabric Loader also accepts objects with a value
        // key and Class::member references.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        client.method_1507(new class_442());
        return client;
    }

    public static void obey(class_310 client, String... words) throws InterruptedException {
        int times = words[0].matches("tick|render") && words.length > 1 ? Integer.parseInt(words[1]) : 1;
        for (int i = 0; i < times; i++) switch (words[0]) {
            case "tick" -> client.method_1574();
            case "render" -> {
                RenderSystem.replayQueue();
                if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), 0, 0, 1.0F);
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
            case "leave" -> join(client, null, null, null);
            case "focus" -> client.focused = words[1].equals("on");
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            default -> System.out.println("unknown command: " + String.join(" ", words));
        }
    }

    private static void join(class_310 client, String dimension, class_1132 server, class_642 serverEntry) {
        String[] id = dimension == null ? null : dimension.split(":", 2);
        client.field_1687 = id == null ? null : new class_638(new class_5321(new class_2960(id[0], id[1])));
        client.server = server;
        client.serverEntry = serverEntry;
        client.method_1507(id == null ? new class_442() : null);
    }
}
