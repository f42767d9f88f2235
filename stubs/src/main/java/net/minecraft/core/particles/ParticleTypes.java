// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Unregistered empty markers here, unlike Minecraft's registered particle types.
     */
    public static final ParticleOptions FLAME = new ParticleOptions() {};
    public static final ParticleOptions SMOKE = new ParticleOptions() {};
}
