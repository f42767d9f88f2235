package org.altevel.testing_this_thing;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSourceParameterList;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;

import org.slf4j.Logger;

/**
 * Swaps the overworld preset for one whose climate list also maps SWAMPER, so worlds built from
 * that preset can place the new biome.
 */
public class ModBiomes {
    private static final Logger LOGGER = LogUtils.getLogger();

    public static final ResourceKey<Biome> SWAMPER = ResourceKey.create(
            Registries.BIOME, Identifier.fromNamespaceAndPath("the_swamper", "swamper")
    );

    /**
     * Any failure is logged and swallowed, so a lookup that no longer matches the game's internals
     * leaves the existing overworld preset in place.
     */
    @SuppressWarnings({"unchecked"})
    public static void injectBiomes() {
        try {
            // Get the private static BY_NAME map of presets via reflection
            Field byNameField = MultiNoiseBiomeSourceParameterList.Preset.class.getDeclaredField("BY_NAME");
            // BY_NAME is private, so access must be opened before the static field can be read
            // with a null receiver.
            byNameField.setAccessible(true);

            Map<Identifier, MultiNoiseBiomeSourceParameterList.Preset> byName =
                    (Map<Identifier, MultiNoiseBiomeSourceParameterList.Preset>) byNameField.get(null);

            // Get the OverworldBiomeBuilder addBiomes method to get vanilla biomes
            Method addBiomesMethod = OverworldBiomeBuilder.class.getDeclaredMethod("addBiomes", Consumer.class);
            // addBiomes is private; the proxy below calls it on each apply, so access is opened
            // once here.
            addBiomesMethod.setAccessible(true);

            // Create the custom SourceProvider using a dynamic proxy
            Identifier overworldIdentifier = Identifier.withDefaultNamespace("overworld");

            // Create dynamic proxy implementation of SourceProvider
            Object customProvider = Proxy.newProxyInstance(
                    ModBiomes.class.getClassLoader(),
                    new Class<?>[]{getSourceProviderClass()},
                    (proxy, method, args) -> {
                        // apply builds the list; it runs every time the preset's parameters are
                        // requested, rebuilding the whole list each time.
                        if (method.getName().equals("apply")) {
                            // The mapper turns each biome key into whatever value type the caller
                            // wants, so vanilla entries and SWAMPER go through the same function.
                            Function<ResourceKey<Biome>, Object> mapper = (Function<ResourceKey<Biome>, Object>) args[0];

                            // Vanilla points go in first and the swamper points are appended after
                            // them, so both sit in one list.
                            ImmutableList.Builder<Pair<Climate.ParameterPoint, Object>> builder = ImmutableList.builder();

                            // Get the vanilla biome builder and configuration
                            OverworldBiomeBuilder biomeBuilder = new OverworldBiomeBuilder();

                            // Add the vanilla biomes
                            addBiomesMethod.invoke(biomeBuilder, (Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>>) (pair) -> {
                                // Only the biome side of each pair is mapped; the climate point is
                                // kept as is.
                                builder.add(pair.mapSecond(mapper));
                            });

                            // Add our custom swamper biome with swamp-like conditions
                            // (high humidity, medium temperature, inland, high erosion)
                            Climate.Parameter temperatureRange = Climate.Parameter.span(0.2f, 0.55f);
                            // Together with temperature, this limits SWAMPER to warm-to-moderate
                            // and fairly wet climates; they overlap vanilla points rather than
                            // replacing them.
                            Climate.Parameter humidityRange = Climate.Parameter.span(0.3f, 1.0f);
                            Climate.Parameter continentalnessRange = Climate.Parameter.span(-0.11f, 1.0f); // Land, not ocean
                            Climate.Parameter erosionRange = Climate.Parameter.span(0.55f, 1.0f); // High erosion
                            Climate.Parameter weirdnessRange = Climate.Parameter.span(-1.0f, 1.0f); // Full range
                            Climate.Parameter depthRange = Climate.Parameter.point(0.0f); // Surface

                            // A zero offset gives these points no extra weight against vanilla
                            // points with the same parameters.
                            float offset = 0.0f;

                            // Create parameters for swamp
                            builder.add(Pair.of(
                                    Climate.parameters(
                                            temperatureRange, humidityRange, continentalnessRange,
                                            erosionRange, depthRange, weirdnessRange, offset
                                    ),
                                    mapper.apply(SWAMPER)
                            ));

                            // Add one more variant for a different depth
                            builder.add(Pair.of(
                                    Climate.parameters(
                                            temperatureRange, humidityRange, continentalnessRange,
                                            erosionRange, Climate.Parameter.point(1.0f), weirdnessRange, offset
                                    ),
                                    mapper.apply(SWAMPER)
                            ));

                            // Create the parameter list - it's an ImmutableList wrapped in ParameterList
                            return new Climate.ParameterList<>(builder.build());
                        }

                        // Object's own methods (equals, hashCode, toString) answer for the proxy itself
                        return switch (method.getName()) {
                            case "equals" -> proxy == args[0];
                            case "hashCode" -> System.identityHashCode(proxy);
                            default -> "Swamper overworld provider";
                        };
                    }
            );

            // Create a new Preset instance with our custom provider
            // Try to get the private constructor
            Constructor<?> presetConstructor = MultiNoiseBiomeSourceParameterList.Preset.class.getDeclaredConstructors()[0];
            // The first declared constructor is taken blindly; it must accept (Identifier,
            // SourceProvider) in that order, or newInstance throws and the catch logs it.
            presetConstructor.setAccessible(true);

            // Create a new preset with our custom biome parameters
            MultiNoiseBiomeSourceParameterList.Preset customOverworld =
                    (MultiNoiseBiomeSourceParameterList.Preset) presetConstructor.newInstance(
                            overworldIdentifier,
                            customProvider
                    );

            // Replace the overworld preset in the map
            byName.put(overworldIdentifier, customOverworld);

            // Reached only when the map put succeeded; the new preset is keyed under the same
            // overworld id, so it replaces the old entry.
            LOGGER.info("Successfully injected Swamper biome into overworld generation!");
        } catch (Exception e) {
            LOGGER.error("Failed to inject Swamper biome into overworld generation", e);
        }
    }

    // Find the inner SourceProvider interface of Preset
    private static Class<?> getSourceProviderClass() {
        for (Class<?> inner : MultiNoiseBiomeSourceParameterList.Preset.class.getDeclaredClasses()) {
            if (inner.getSimpleName().equals("SourceProvider")) {
                return inner;
            }
        }
        // Thrown inside the try of injectBiomes, so a missing interface ends up as the logged
        // error rather than a crash.
        throw new RuntimeException("Could not find SourceProvider class");
    }
}
