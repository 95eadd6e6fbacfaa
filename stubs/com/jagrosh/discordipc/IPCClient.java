// Replacement for the Discord IPC library's client: Discord's local IPC over a Unix domain socket.
package com.jagrosh.discordipc;

import com.google.gson.*;
import com.jagrosh.discordipc.entities.*;
import com.jagrosh.discordipc.entities.pipe.PipeStatus;
import com.jagrosh.discordipc.exceptions.NoDiscordClientException;
import java.io.*;
import java.net.UnixDomainSocketAddress;
import java.nio.*;
import java.nio.channels.SocketChannel;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class IPCClient {
    private final long clientId;
    private IPCListener listener = new IPCListener() {};
    private SocketChannel channel;
    private PipeStatus status = PipeStatus.UNINITIALIZED;

    public IPCClient(long clientId) { this.clientId = clientId; }
    public void setListener(IPCListener listener) { this.listener = listener; }
    public PipeStatus getStatus() { return status; }

    /** Tries discord-ipc-0 to 9 until one answers READY. */
    public void connect(DiscordBuild... preferredOrder) throws NoDiscordClientException {
        User user = null;
        // preferredOrder is ignored; in the library it chooses which Discord builds to connect to.
        for (int i = 0; i < 10 && channel == null; i++) {
            try {
                SocketChannel opened = SocketChannel.open(UnixDomainSocketAddress.of(socketPath(i)));
                try {
                    write(opened, 0, JsonParser.parseString("{\"v\":1,\"client_id\":\"" + clientId + "\"}").getAsJsonObject());
                    JsonObject ready = read(opened);
                    if (!new JsonPrimitive("READY").equals(ready.get("evt"))) throw new IOException("Refused: " + ready);
                    JsonObject data = ready.getAsJsonObject("data").getAsJsonObject("user");
                    user = new User(data.get("username").getAsString());
                    channel = opened;
                } catch (IOException | RuntimeException e) {
                    opened.close();
                }
            } catch (IOException e) {
                // not there: the next socket
            }
        }
        if (channel == null) throw new NoDiscordClientException();
        status = PipeStatus.CONNECTED;
        listener.onReady(this, user);
    }

    public void sendRichPresence(RichPresence presence) {
        JsonObject args = new JsonObject(), command = new JsonObject();
        args.addProperty("pid", ProcessHandle.current().pid());
        args.add("activity", presence.toJson());
        command.addProperty("cmd", "SET_ACTIVITY");
        command.add("args", args);
        command.addProperty("nonce", UUID.randomUUID().toString());
        try {
            write(channel, 1, command);
            // Waits for the reply inline; the library's client reads replies on its own reader
            // thread.
            read(channel);
        } catch (IOException e) {
            close();
            status = PipeStatus.DISCONNECTED;
            throw new UncheckedIOException(e);
        }
    }

    public void close() {
        try {
            if (channel != null) channel.close();
        } catch (IOException ignored) {
        }
        status = PipeStatus.CLOSED;
    }

    static Path socketPath(int index) {
        // Only Unix domain sockets are tried; the library uses named pipes on Windows.
        String dir = Stream.of("XDG_RUNTIME_DIR", "TMPDIR", "TMP", "TEMP").map(System::getenv).filter(Objects::nonNull).findFirst().orElse("/tmp");
        return Path.of(dir, "discord-ipc-" + index);
    }

    /** A frame: opcode and length as little-endian ints, then the JSON in UTF-8. */
    static void write(SocketChannel channel, int opcode, JsonObject json) throws IOException {
        byte[] data = json.toString().getBytes(UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(8 + data.length).order(ByteOrder.LITTLE_ENDIAN).putInt(opcode).putInt(data.length).put(data).flip();
        while (frame.hasRemaining()) channel.write(frame);
    }

    static JsonObject read(SocketChannel channel) throws IOException {
        int length = readFully(channel, 8).order(ByteOrder.LITTLE_ENDIAN).getInt(4);
        return JsonParser.parseString(UTF_8.decode(readFully(channel, length)).toString()).getAsJsonObject();
    }

    private static ByteBuffer readFully(SocketChannel channel, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length);
        while (buffer.hasRemaining()) if (channel.read(buffer) < 0) throw new EOFException("Discord closed the connection");
        return buffer.flip();
    }
}
