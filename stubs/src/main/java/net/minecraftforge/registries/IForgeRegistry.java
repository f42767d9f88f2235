// Stand-in for Forge: the registry itself rather than its interface.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<Identifier, V> entries = new HashMap<>();

    IForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    public void register(Identifier key, V value) {
        entries.put(key, value);
    }

    public V getValue(Identifier key) {
        return entries.get(key);
    }
}
