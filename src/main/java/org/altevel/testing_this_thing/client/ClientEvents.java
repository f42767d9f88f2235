/*
 * Two static handlers for client renderer registration. One binds the Swamp Stalker model layer to
 * its mesh factory. The other binds the entity type to its renderer, which bakes that same layer
 * when built.
 */
package org.altevel.testing_this_thing.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;

import org.altevel.testing_this_thing.client.model.SwampStalkerModel;
import org.altevel.testing_this_thing.client.renderer.SwampStalkerRenderer;
import org.altevel.testing_this_thing.entity.ModEntities;

/**
 * Client-side event handler for Swamp Stalker
 */
@OnlyIn(Dist.CLIENT)
public class ClientEvents {

    /**
     * Register the model layer definition
     */
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(SwampStalkerModel.LAYER_LOCATION, SwampStalkerModel::createBodyLayer);
    }

    /**
     * Register the entity renderer
     */
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference acts as the renderer factory and receives a context.
        event.registerEntityRenderer(ModEntities.SWAMP_STALKER.get(), SwampStalkerRenderer::new);
    }
}
