// Stand-in for the Discord desktop client: answers the IPC handshake as one user and prints each activity it gets.
package com.jagrosh.discordipc;

import com.google.gson.JsonObject;
import java.io.Closeable;
import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;

public class DiscordStandIn implements Closeable {
    private final Path path = IPCClient.socketPath(0);
    private final ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
    private final String username;

    /** Argument: the user name READY gives. Runs until stopped. */
    public static void main(String[] args) throws IOException {
        new DiscordStandIn(args.length > 0 ? args[0] : "DiscordUser");
    }

    public DiscordStandIn(String username) throws IOException {
        this.username = username;
        Files.createDirectories(path.toAbsolutePath().getParent());
        Files.deleteIfExists(path);
        server.bind(UnixDomainSocketAddress.of(path));
        new Thread(this::serve, "Discord stand-in").start();
        System.out.println("Discord stand-in for " + username + " listening on " + path);
    }

    private void serve() {
        while (server.isOpen()) {
            try (SocketChannel client = server.accept()) {
                JsonObject handshake = IPCClient.read(client);
                System.out.println("handshake from application " + handshake.get("client_id").getAsString());
                JsonObject user = new JsonObject();
                user.addProperty("id", "1");
                user.addProperty("username", username);
                JsonObject data = new JsonObject();
                data.add("user", user);
                JsonObject ready = new JsonObject();
                ready.addProperty("cmd", "DISPATCH");
                ready.addProperty("evt", "READY");
                ready.add("data", data);
                IPCClient.write(client, IPCClient.FRAME, ready);
                while (true) {
                    JsonObject command = IPCClient.read(client);
                    JsonObject activity = command.getAsJsonObject("args").getAsJsonObject("activity");
                    System.out.println("activity " + activity);
                    JsonObject reply = new JsonObject();
                    reply.add("cmd", command.get("cmd"));
                    reply.add("data", activity);
                    reply.add("nonce", command.get("nonce"));
                    IPCClient.write(client, IPCClient.FRAME, reply);
                }
            } catch (IOException | RuntimeException e) {
                if (server.isOpen()) System.out.println("connection closed");
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        Files.deleteIfExists(path);
    }
}
