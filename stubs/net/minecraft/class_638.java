// Stand-in for Minecraft's world: one biome everywhere, its own growing biome registry.
package net.minecraft;

import java.util.*;

public record class_638(class_1959 biome, Set<class_2960> method_10235) {

    public class_638 { method_10235.add(biome.id()); }

    public class_6880<class_1959> method_23753(class_2338 pos) { return new class_6880<>(biome); }

    public class_638 method_30349() { return this; }

    public Optional<class_638> method_33310(class_2960 key) { return Optional.of(this); }

    public class_2960 method_10221(class_1959 biome) { return biome.id(); }
}
