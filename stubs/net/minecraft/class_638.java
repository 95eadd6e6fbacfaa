// Stand-in for Minecraft's ClientWorld (class_638): only its dimension.
package net.minecraft;

public record class_638(class_5321 method_27983) {
}
