// Stand-in for Forge.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class EntityAttributeCreationEvent {
    public static EventBus<EntityAttributeCreationEvent> getBus(BusGroup group) {
        return EventBus.create(group, EntityAttributeCreationEvent.class);
    }

    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        // Duplicates overwrite here; Forge rejects a duplicate entry with an exception.
        AttributeSupplier.DEFAULTS.put(entity, map);
    }
}
