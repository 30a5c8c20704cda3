/*
 * Loads shader choices from config/biome_shader.json: a switch delay, a fallback, shaders for
 * heights below and above set limits, and one shader per biome id. checkReload rereads the file
 * when its modification time changes, and the static getters read the last loaded instance.
 * ensureBiomeDefaults adds empty entries for registry biomes and rewrites the file if any were
 * new.
 */
package g90per.config;

import com.google.gson.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7924;

public class BiomeShaderConfig {

    private static final Path FILE = Paths.get("config", "biome_shader.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static BiomeShaderConfig config = new BiomeShaderConfig();
    private static long lastModified;

    private long switchDelayMs = 500;
    private String fallbackShader = "";
    private HeightRule heightBelow = new HeightRule();
    private HeightRule heightAbove = new HeightRule();
    private TreeMap<String, String> biomes = new TreeMap<>();

    public static class HeightRule {

        public int height;
        public String shader = "";
    }

    public static void checkReload() {

        // A missing file gives 0, which equals the initial stamp, so the defaults stay until a
        // file appears.
        long modified = FILE.toFile().lastModified();
        if (modified == lastModified) return;
        // Stamped before parsing, so a file that fails to parse is not retried until it changes
        // again.
        lastModified = modified;

        try {
            config = GSON.fromJson(Files.readString(FILE), BiomeShaderConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void ensureBiomeDefaults(class_310 mc) {

        boolean added = false;
        for (class_2960 id : mc.field_1687.method_30349().method_33310(class_7924.field_41236)
                .map(reg -> reg.method_10235()).orElse(Set.of())) {
            // putIfAbsent gives null only for a new key, so existing shader names stay and added
            // marks any new biome.
            added |= config.biomes.putIfAbsent(id.toString(), "") == null;
        }
        if (!added) return;

        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(config));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static long getSwitchDelayMs() { return config.switchDelayMs; }

    public static HeightRule getHeightBelow() { return config.heightBelow; }

    public static HeightRule getHeightAbove() { return config.heightAbove; }

    public static String getBiomeShader(String biomeId) { return config.biomes.get(biomeId); }

    public static String getFallbackShader() { return config.fallbackShader; }
}
