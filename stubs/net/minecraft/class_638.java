// Stand-in for Minecraft's ClientWorld (class_638): only its dimension.
package net.minecraft;

public class class_638 {
    private final class_5321 dimension;

    public class_638(class_5321 dimension) { this.dimension = dimension; }

    public class_5321 method_27983() { return dimension; }
}
