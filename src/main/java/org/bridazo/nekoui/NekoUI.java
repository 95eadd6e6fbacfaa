/*
 * Starts Discord rich presence through the shared RPC object and stores the user Discord names as
 * ready. At the end of every client tick it puts a new BackgroundBuilder in place of a class_442
 * screen and calls RPC.tick(). A shutdown hook calls RPC.shutDown.
 */
package org.bridazo.nekoui;

import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.IPCListener;
import com.jagrosh.discordipc.entities.User;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_442;

import org.bridazo.nekoui.core.background.BackgroundBuilder;
import org.bridazo.nekoui.core.rpc.DiscordRpc;

public class NekoUI implements ClientModInitializer {
    public static final DiscordRpc RPC = new DiscordRpc();

    @Override
    public void onInitializeClient() {
        RPC.init(new IPCListener() {
            @Override
            public void onReady(IPCClient client, User user) {
                RPC.currentUser = user;
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The second check keeps a BackgroundBuilder that is already shown from being replaced
            // on each tick.
            if(client.field_1755 instanceof class_442 && !(client.field_1755 instanceof BackgroundBuilder)) {
                client.method_1507(new BackgroundBuilder());
            }
            RPC.tick();
        });

        Runtime.getRuntime().addShutdownHook(new Thread(RPC::shutDown));
    }
}
