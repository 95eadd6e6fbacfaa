// Replacement for the Discord IPC library's activity types; ordinal() is Discord's type number.
package com.jagrosh.discordipc.entities;

public enum ActivityType {
    Playing
}
