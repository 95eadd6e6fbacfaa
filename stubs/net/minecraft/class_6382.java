// Stand-in for Minecraft's NarrationMessageBuilder (class_6382): narrates nothing.
package net.minecraft;

public interface class_6382 {
}
