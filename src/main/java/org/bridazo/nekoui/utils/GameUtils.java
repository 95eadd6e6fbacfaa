/*
 * Static shortcuts to the game's class_310 instance and to the username reached through it.
 */
package org.bridazo.nekoui.utils;

import net.minecraft.class_310;

public class GameUtils {
    public static class_310 getMinecraft() {
        return class_310.method_1551();
    }

    public static String getUsername() {
        return getMinecraft().method_1548().method_1676();
    }
}
