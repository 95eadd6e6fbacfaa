// Stand-in for the Discord desktop client: answers the IPC handshake as one user and prints each activity it gets.
package com.jagrosh.discordipc;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.channels.*;
import java.nio.file.*;

public class DiscordStandIn implements Closeable {
    private final Path path = IPCClient.socketPath(0);
    private final ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
    private final JsonObject ready;

    public static void main(String[] args) throws IOException {
        new DiscordStandIn(args.length > 0 ? args[0] : "DiscordUser");
    }

    public DiscordStandIn(String username) throws IOException {
        ready = JsonParser.parseString("{\"cmd\":\"DISPATCH\",\"evt\":\"READY\",\"data\":{\"v\":1,\"user\":{\"username\":"
                + new JsonPrimitive(username) + "}}}").getAsJsonObject();
        Files.createDirectories(path.toAbsolutePath().getParent());
        Files.deleteIfExists(path);
        server.bind(UnixDomainSocketAddress.of(path));
        new Thread(this::serve).start();
        System.out.println("Discord stand-in for " + username + " listening on " + path);
    }

    private void serve() {
        while (server.isOpen()) {
            try (SocketChannel client = server.accept()) {
                // Any client ID gets READY here; Discord itself rejects an unknown one.
                IPCClient.read(client);
                IPCClient.write(client, 1, ready);
                while (true) {
                    JsonObject command = IPCClient.read(client);
                    System.out.println("activity " + command.remove("args").getAsJsonObject().get("activity"));
                    // The reply echoes the command without its args, unlike Discord's real
                    // response.
                    IPCClient.write(client, 1, command);
                }
            } catch (IOException | RuntimeException e) {
                if (server.isOpen()) System.out.println("connection closed");
            }
        }
    }

    public void close() throws IOException {
        server.close();
        Files.deleteIfExists(path);
    }
}
