// Stand-in for Minecraft's ServerInfo (class_642).
package net.minecraft;

public class class_642 {
    public String field_3752, field_3761;

    public class_642(String name, String address, boolean local) {
        field_3752 = name;
        field_3761 = address;
    }
}
