/*
 * Reads a flat JSON map of strings from a classpath resource once, in the constructor. translate
 * gives a key's entry, or the key itself when there is none.
 */
package org.bridazo.nekoui.core.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bridazo.nekoui.core.Constants;

public class Translator {
    private final Map<String, String> translations = new HashMap<>();

    public Translator(String languageFile) {
        // A missing resource or bad JSON is only logged and leaves the map empty, so every key
        // then translates to itself.
        try(Reader reader = new InputStreamReader(Translator.class.getResourceAsStream(languageFile), StandardCharsets.UTF_8)) {
            translations.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
        } catch (Exception e) {
            Constants.LOG.warn("Could not read {}: {}", languageFile, e.toString());
        }
    }

    public String translate(String key) {
        return translations.getOrDefault(key, key);
    }
}
