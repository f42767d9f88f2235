// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class MultiNoiseBiomeSourceParameterList {
    private final Climate.ParameterList<ResourceKey<Biome>> parameters;

    // As the game's biome registry, the lookup fails for a biome with no data file.
    public MultiNoiseBiomeSourceParameterList(Identifier preset) {
        this.parameters = Preset.BY_NAME.get(preset).provider().apply(MultiNoiseBiomeSourceParameterList::lookup);
    }

    public Climate.ParameterList<ResourceKey<Biome>> parameters() {
        return parameters;
    }

    private static ResourceKey<Biome> lookup(ResourceKey<Biome> key) {
        Identifier id = key.location();
        // Keys in the minecraft namespace pass without any check here, while Minecraft looks up
        // every biome in its registry.
        if (!id.namespace().equals("minecraft") && MultiNoiseBiomeSourceParameterList.class
                .getResource("/data/" + id.namespace() + "/worldgen/biome/" + id.path() + ".json") == null) {
            throw new IllegalStateException("Missing element " + key);
        }
        return key;
    }

    public record Preset(Identifier id, SourceProvider provider) {
        public static final Preset OVERWORLD = new Preset(Identifier.withDefaultNamespace("overworld"), OverworldBiomeBuilder::overworld);
        private static final Map<Identifier, Preset> BY_NAME = new HashMap<>(Map.of(OVERWORLD.id, OVERWORLD));

        interface SourceProvider {
            <T> Climate.ParameterList<T> apply(Function<ResourceKey<Biome>, T> biomes);
        }
    }
}
