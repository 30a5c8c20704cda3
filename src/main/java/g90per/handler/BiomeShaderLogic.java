/*
 * Picks a shader from the biome and block height at the position from method_24515 and switches to
 * it once that position has stayed unchanged for a configurable delay. register hooks the
 * end-of-client-tick event, sending it to tick while field_1687 is set and to onWorldUnload
 * otherwise. onWorldUnload re-arms an immediate switch for the next loaded tick. tick asks
 * resolveShader for a target every tick but only calls ShaderSwitcher when the delay has passed
 * and the target differs from activeShader, keeping all state in shared static fields.
 */
package g90per.handler;

import g90per.config.BiomeShaderConfig;
import g90per.platform.ShaderSwitcher;

import java.util.Objects;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class BiomeShaderLogic {

    private static class_2960 lastBiomeId = null;
    /**
     * Integer.MIN_VALUE marks that no height is recorded; it is reset together with lastBiomeId on
     * unload.
     */
    private static int lastY = Integer.MIN_VALUE;
    private static long lastChangeTime = 0;
    private static boolean pending = false;
    private static long lastConfigCheck = 0;

    private static String activeShader = null;

    private static boolean worldJustLoaded = true;

    public static void register() {

        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            if (mc.field_1687 == null) onWorldUnload();
            else tick(mc);
        });
    }

    public static void tick(class_310 mc) {

        if (mc.field_1724 == null || mc.field_1687 == null) return;

        long now = System.currentTimeMillis();

        // Reloading the config is throttled by wall-clock time to at most one check per second.
        if (now - lastConfigCheck > 1000L) {
            BiomeShaderConfig.checkReload();
            lastConfigCheck = now;
        }

        BiomeShaderConfig.ensureBiomeDefaults(mc);

        class_6880<class_1959> holder =
                mc.field_1687.method_23753(
                        mc.field_1724.method_24515()
                );

        class_1959 biome = holder.comp_349();

        class_2960 biomeId =
                mc.field_1687.method_30349()
                        .method_33310(class_7924.field_41236)
                        .map(reg -> reg.method_10221(biome))
                        .orElse(null);

        // A biome with no registry id ends the tick and leaves all tracking state untouched.
        if (biomeId == null) return;

        int y = mc.field_1724.method_24515().method_10264();

        String target = resolveShader(biomeId.toString(), y);

        // ================================
        // ✅ 加载世界后第一次必须应用
        // ================================
        if (worldJustLoaded) {

            // The first tick after a load switches at once, skipping both the delay and the
            // comparison with activeShader.
            worldJustLoaded = false;

            ShaderSwitcher.switchShader(target);

            activeShader = target;
            lastBiomeId = biomeId;
            lastY = y;
            return;
        }

        boolean heightChanged = y != lastY;
        boolean biomeChanged = !biomeId.equals(lastBiomeId);

        if (heightChanged || biomeChanged) {

            lastBiomeId = biomeId;
            lastY = y;
            // Each change restarts the timer, so with a 500 ms delay, moving one block every 200
            // ms never switches. The switch happens only after 500 ms without a change.
            lastChangeTime = now;
            pending = true;
        }

        // ================================
        // 延迟切换逻辑
        // ================================
        if (pending &&
                now - lastChangeTime >= BiomeShaderConfig.getSwitchDelayMs()) {

            // The target is recomputed every tick, so the shader applied matches the position when
            // the delay expires. An equal target skips the switch but still clears pending.
            if (!Objects.equals(target, activeShader)) {

                ShaderSwitcher.switchShader(target);
                activeShader = target;
            }

            pending = false;
        }
    }

    public static void onWorldUnload() {

        worldJustLoaded = true;
        lastBiomeId = null;
        lastY = Integer.MIN_VALUE;
    }

    /**
     * The below rule wins first, then the above rule, then the biome mapping, then the fallback,
     * and rules with a null or empty shader are skipped. With below at 0 and above at 120, y=0
     * gives the below shader even in a mapped biome.
     */
    private static String resolveShader(String biomeId, int y) {

        BiomeShaderConfig.HeightRule below =
                BiomeShaderConfig.getHeightBelow();

        if (below != null
                && below.shader != null
                && !below.shader.isEmpty()
                && y <= below.height) {

            return below.shader;
        }

        BiomeShaderConfig.HeightRule above =
                BiomeShaderConfig.getHeightAbove();

        if (above != null
                && above.shader != null
                && !above.shader.isEmpty()
                && y >= above.height) {

            return above.shader;
        }

        String biomeShader =
                BiomeShaderConfig.getBiomeShader(biomeId);

        if (biomeShader != null
                && !biomeShader.isEmpty()) {

            return biomeShader;
        }

        return BiomeShaderConfig.getFallbackShader();
    }
}
