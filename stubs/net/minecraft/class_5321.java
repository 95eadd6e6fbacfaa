// Stand-in for Minecraft's RegistryKey (class_5321): the accessor bears the intermediary name.
package net.minecraft;

public record class_5321(class_2960 method_29177) {
}
