// Stand-in for Minecraft's biome.
package net.minecraft;

public record class_1959(class_2960 id) {
}
