// Stand-in for Fabric API's tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.*;
import java.util.function.*;
import net.minecraft.class_310;

public class ClientTickEvents extends ArrayList<Consumer<class_310>> {

    /**
     * A plain list, unlike Fabric's Event.
     */
    public static final ClientTickEvents END_CLIENT_TICK = new ClientTickEvents();

    public void register(Consumer<class_310> listener) { add(listener); }
}
