/*
 * A deferred entity register for the the_swamper namespace with one entry, the Swamp Stalker. It
 * is a monster 0.8 blocks wide and 3.5 tall that clients track within 64 chunks.
 */
package org.altevel.testing_this_thing.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The builder supplier runs only when the register fires, so SWAMP_STALKER.get() fails before
 * then. build takes its key from ENTITY_TYPES.key for the same name.
 */
public class ModEntities {
    // Create DeferredRegister for entities
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_swamper");

    // Register the Swamp Stalker entity
    public static final RegistryObject<EntityType<SwampStalkerEntity>> SWAMP_STALKER =
            ENTITY_TYPES.register("swamp_stalker",
                    () -> EntityType.Builder.of(SwampStalkerEntity::new, MobCategory.MONSTER)
                            .sized(0.8F, 3.5F) // Width, Height
                            .clientTrackingRange(64)
                            .build(ENTITY_TYPES.key("swamp_stalker")));
}
