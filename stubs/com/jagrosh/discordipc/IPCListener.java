// Replacement for the Discord IPC library's listener.
package com.jagrosh.discordipc;

import com.jagrosh.discordipc.entities.User;

public interface IPCListener {
    default void onReady(IPCClient client, User user) {
    }
}
