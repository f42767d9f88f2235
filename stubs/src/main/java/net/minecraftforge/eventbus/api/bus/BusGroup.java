// Stand-in for Forge.
package net.minecraftforge.eventbus.api.bus;

import java.util.HashMap;
import java.util.Map;

public final class BusGroup {
    final Map<Class<?>, EventBus<?>> buses = new HashMap<>();

    public static BusGroup create(String name) {
        // The name is not kept here.
        return new BusGroup();
    }
}
