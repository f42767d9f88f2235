// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import java.util.function.Consumer;
import java.util.function.Function;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class OverworldBiomeBuilder {
    static <T> Climate.ParameterList<T> overworld(Function<ResourceKey<Biome>, T> biomes) {
        ImmutableList.Builder<Pair<Climate.ParameterPoint, T>> builder = ImmutableList.builder();
        new OverworldBiomeBuilder().addBiomes(pair -> builder.add(pair.mapSecond(biomes)));
        return new Climate.ParameterList<>(builder.build());
    }

    /**
     * Only plains and desert are added, split by temperature; Minecraft's builder fills the whole
     * climate space with many biomes.
     */
    private void addBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        Climate.Parameter full = Climate.Parameter.span(-1.0F, 1.0F);
        Climate.Parameter surface = Climate.Parameter.point(0.0F);
        mapper.accept(Pair.of(Climate.parameters(Climate.Parameter.span(-0.45F, 0.55F), full, full, full, surface, full, 0.0F),
                ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("plains"))));
        mapper.accept(Pair.of(Climate.parameters(Climate.Parameter.span(0.55F, 1.0F), full, full, full, surface, full, 0.0F),
                ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("desert"))));
    }
}
