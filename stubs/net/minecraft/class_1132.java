// Stand-in for Minecraft's IntegratedServer (class_1132): only its save properties.
package net.minecraft;

public record class_1132(class_5219 method_27728) {
}
