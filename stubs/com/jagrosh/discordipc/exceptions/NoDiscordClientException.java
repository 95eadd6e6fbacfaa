// Replacement for the Discord IPC library's exception: no Discord client answered.
package com.jagrosh.discordipc.exceptions;

public class NoDiscordClientException extends Exception {
}
