// Stand-in for Minecraft's RealmsScreen (class_4905).
package net.minecraft;

public class class_4905 extends class_437 {
}
