// Stand-in for Minecraft's client; main plays "biome y" pairs ("menu": no world).
package net.minecraft;

import g90per.handler.BiomeShaderLogic;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {

    public class_746 field_1724;
    public class_638 field_1687;

    public static void main(String[] args) throws Exception {

        BiomeShaderLogic.register();
        var mc = new class_310();
        Set<class_2960> ids = new HashSet<>();
        var in = new Scanner(System.in);
        while (in.hasNext()) {
            class_2960 id = new class_2960(in.next());
            mc.field_1724 = new class_746(new class_2338(in.nextInt()));
            mc.field_1687 = id.id().equals("menu") ? null : new class_638(new class_1959(id), ids);
            // Plays each pair for 20 ticks 50 ms apart; the real client ticks from its own loop.
            for (int i = 0; i < 20; i++) {
                ClientTickEvents.END_CLIENT_TICK.forEach(tick -> tick.accept(mc));
                Thread.sleep(50);
            }
        }
    }
}
