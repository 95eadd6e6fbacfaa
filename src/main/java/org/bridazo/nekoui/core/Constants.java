/*
 * Mod-wide constants. The logger and the translator, which reads the mod's English language file,
 * are built when the class first loads.
 */
package org.bridazo.nekoui.core;

import org.bridazo.nekoui.core.utils.Logger;
import org.bridazo.nekoui.core.utils.Translator;

public class Constants {
    public static final String MOD_ID = "nekoui";
    public static final String MCVersion = "1.20.1";
    public static final Logger LOG = new Logger(MOD_ID);
    public static final Translator TRANSLATOR = new Translator("/assets/" + MOD_ID + "/lang/en_us.json");
}
