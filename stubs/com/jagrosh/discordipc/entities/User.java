// Replacement for the Discord IPC library's user: the one that READY names.
package com.jagrosh.discordipc.entities;

public record User(String getName) {
}
