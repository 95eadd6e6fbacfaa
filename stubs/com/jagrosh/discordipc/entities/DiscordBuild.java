// Replacement for the Discord IPC library's choice of Discord build.
package com.jagrosh.discordipc.entities;

public enum DiscordBuild {
    ANY
}
