// Replacement for the Discord IPC library's client: Discord's local IPC over a Unix domain socket.
package com.jagrosh.discordipc;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.jagrosh.discordipc.entities.DiscordBuild;
import com.jagrosh.discordipc.entities.RichPresence;
import com.jagrosh.discordipc.entities.User;
import com.jagrosh.discordipc.entities.pipe.PipeStatus;
import com.jagrosh.discordipc.exceptions.NoDiscordClientException;
import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;
import java.util.stream.Stream;

public class IPCClient {
    static final int HANDSHAKE = 0, FRAME = 1;
    private final long clientId;
    private IPCListener listener = new IPCListener() {};
    private SocketChannel channel;
    private PipeStatus status = PipeStatus.UNINITIALIZED;

    public IPCClient(long clientId) {
        this.clientId = clientId;
    }

    public void setListener(IPCListener listener) {
        this.listener = listener;
    }

    /** Tries discord-ipc-0 to discord-ipc-9; every build listens on the same socket names here. */
    public void connect(DiscordBuild... preferredOrder) throws NoDiscordClientException {
        User readyUser = null;
        for (int i = 0; i < 10 && channel == null; i++) {
            SocketChannel opened = null;
            try {
                opened = SocketChannel.open(UnixDomainSocketAddress.of(socketPath(i)));
                JsonObject handshake = new JsonObject();
                handshake.addProperty("v", 1);
                handshake.addProperty("client_id", Long.toString(clientId));
                write(opened, HANDSHAKE, handshake);
                JsonObject ready = read(opened);
                if (!new JsonPrimitive("READY").equals(ready.get("evt"))) throw new IOException("Refused: " + ready);
                JsonObject user = ready.getAsJsonObject("data").getAsJsonObject("user");
                readyUser = new User(user.get("username").getAsString(), user.get("id").getAsString());
                channel = opened;
            } catch (IOException | RuntimeException e) {
                // Not there, or not answering as Discord: try the next socket.
                if (opened != null) closeQuietly(opened);
            }
        }
        if (channel == null) throw new NoDiscordClientException();
        status = PipeStatus.CONNECTED;
        listener.onReady(this, readyUser);
    }

    public PipeStatus getStatus() {
        return status;
    }

    public void sendRichPresence(RichPresence presence) {
        JsonObject args = new JsonObject();
        args.addProperty("pid", ProcessHandle.current().pid());
        args.add("activity", presence.toJson());
        JsonObject command = new JsonObject();
        command.addProperty("cmd", "SET_ACTIVITY");
        command.add("args", args);
        command.addProperty("nonce", UUID.randomUUID().toString());
        try {
            write(channel, FRAME, command);
            read(channel);
        } catch (IOException e) {
            close();
            status = PipeStatus.DISCONNECTED;
            throw new UncheckedIOException(e);
        }
    }

    public void close() {
        if (channel != null) closeQuietly(channel);
        status = PipeStatus.CLOSED;
    }

    private static void closeQuietly(SocketChannel channel) {
        try {
            channel.close();
        } catch (IOException ignored) {
        }
    }

    /** The socket's folder: the first of XDG_RUNTIME_DIR, TMPDIR, TMP, TEMP that is set, else /tmp. */
    static Path socketPath(int index) {
        String dir = Stream.of("XDG_RUNTIME_DIR", "TMPDIR", "TMP", "TEMP").map(System::getenv).filter(v -> v != null).findFirst().orElse("/tmp");
        return Path.of(dir, "discord-ipc-" + index);
    }

    /** A frame: little-endian opcode and length, then the JSON in UTF-8. */
    static void write(SocketChannel channel, int opcode, JsonObject json) throws IOException {
        byte[] data = json.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(8 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(opcode).putInt(data.length).put(data).flip();
        while (frame.hasRemaining()) channel.write(frame);
    }

    static JsonObject read(SocketChannel channel) throws IOException {
        ByteBuffer header = readFully(channel, 8).order(ByteOrder.LITTLE_ENDIAN);
        int length = header.getInt(4);
        return JsonParser.parseString(StandardCharsets.UTF_8.decode(readFully(channel, length)).toString()).getAsJsonObject();
    }

    private static ByteBuffer readFully(SocketChannel channel, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length);
        while (buffer.hasRemaining()) if (channel.read(buffer) < 0) throw new EOFException("Discord closed the connection");
        return buffer.flip();
    }
}
