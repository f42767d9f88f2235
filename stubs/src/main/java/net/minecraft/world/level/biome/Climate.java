// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import java.util.List;

import com.mojang.datafixers.util.Pair;

public class Climate {
    public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness,
                                            Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, (long) (offset * 10000.0F));
    }

    /**
     * Bounds stay floats here; Minecraft quantizes them to longs scaled by 10000, as the offset
     * is.
     */
    public record Parameter(float min, float max) {
        public static Parameter point(float value) {
            return span(value, value);
        }

        public static Parameter span(float min, float max) {
            return new Parameter(min, max);
        }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness,
                                 Parameter erosion, Parameter depth, Parameter weirdness, long offset) {
    }

    public record ParameterList<T>(List<Pair<ParameterPoint, T>> values) {
    }
}
