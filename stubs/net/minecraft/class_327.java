// Stand-in for Minecraft's TextRenderer (class_327): every character is 6 wide, lines 9 high.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) { return 6 * text.length(); }
}
