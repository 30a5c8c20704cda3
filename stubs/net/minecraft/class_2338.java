// Stand-in for Minecraft's block position, by its height.
package net.minecraft;

public record class_2338(int method_10264) {
}
