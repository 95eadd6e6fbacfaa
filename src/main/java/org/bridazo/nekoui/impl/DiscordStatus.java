/*
 * Rich presence connection state, which the tests read from RPC.status.
 */
package org.bridazo.nekoui.impl;

public enum DiscordStatus {
    Disconnected, Connected, Closed
}
