// Stand-in for Minecraft's TextureManager (class_1060): keeps the textures and prints each registration.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1043> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1043 texture) {
        class_1043 replaced = textures.put(id, texture);
        if (replaced != null && replaced != texture) replaced.close();
        System.out.println("register " + id + " " + texture.image().method_4307() + "x" + texture.image().method_4323());
    }
}
