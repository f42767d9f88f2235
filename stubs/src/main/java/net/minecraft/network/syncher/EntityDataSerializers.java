// Stand-in for Minecraft.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /**
     * An empty marker here; Minecraft's serializer encodes the value for syncing.
     */
    public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {};
}
