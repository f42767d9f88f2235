/*
 * Sets the mod up through the bus group the loader hands to the constructor. The entity and item
 * deferred registers are attached, then listeners give the stalker its attribute map and ground
 * spawn rule and queue the biome injection. Renderer listeners are added only on the client. Each
 * step runs later, when the loader fires the matching event.
 */
package org.altevel.testing_this_thing;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.altevel.testing_this_thing.client.ClientEvents;
import org.altevel.testing_this_thing.entity.ModEntities;
import org.altevel.testing_this_thing.entity.SwampStalkerEntity;

/**
 * Registers the mod's entity, item, attributes, spawn rule, biome injection and client renderers.
 */
@Mod("the_swamper")
public class TheSwamper {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_swamper");

    /**
     * The supplier runs during registration, and setId gets the key this register builds for
     * "sigma", so the item's id matches its registered name.
     */
    public static final RegistryObject<Item> SIGMA = ITEMS.register("sigma",
            () -> new SigmaItem(new Item.Properties().setId(ITEMS.key("sigma"))));

    public TheSwamper(FMLJavaModLoadingContext context) {
        BusGroup modBusGroup = context.getModBusGroup();

        ModEntities.ENTITY_TYPES.register(modBusGroup);
        ITEMS.register(modBusGroup);

        // SWAMP_STALKER.get() sits inside the listeners because the entity type exists only once
        // its deferred register has run.
        EntityAttributeCreationEvent.getBus(modBusGroup).addListener(event ->
                event.put(ModEntities.SWAMP_STALKER.get(), SwampStalkerEntity.createAttributes().build()));
        SpawnPlacementRegisterEvent.getBus(modBusGroup).addListener(event ->
                event.register(ModEntities.SWAMP_STALKER.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SwampStalkerEntity::checkSwampStalkerSpawnRules,
                        SpawnPlacementRegisterEvent.Operation.REPLACE));
        // The preset map is shared game state, so the swap runs on the main thread after setup.
        FMLCommonSetupEvent.getBus(modBusGroup).addListener(event -> event.enqueueWork(ModBiomes::injectBiomes));

        if (FMLEnvironment.dist == Dist.CLIENT) {
            EntityRenderersEvent.RegisterLayerDefinitions.getBus(modBusGroup).addListener(ClientEvents::registerLayerDefinitions);
            EntityRenderersEvent.RegisterRenderers.getBus(modBusGroup).addListener(ClientEvents::registerRenderers);
        }
    }
}
