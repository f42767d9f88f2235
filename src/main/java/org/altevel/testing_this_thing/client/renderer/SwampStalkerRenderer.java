/*
 * Client renderer for the Swamp Stalker. It builds the model from the baked layer and casts a 0.5
 * shadow. Each frame it copies the entity's disguise flag into its own render state, but it draws
 * one fixed texture whatever that flag holds.
 */
package org.altevel.testing_this_thing.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.altevel.testing_this_thing.client.model.SwampStalkerModel;
import org.altevel.testing_this_thing.entity.SwampStalkerEntity;

@OnlyIn(Dist.CLIENT)
public class SwampStalkerRenderer extends MobRenderer<SwampStalkerEntity, SwampStalkerRenderState, SwampStalkerModel> {
    private static final Identifier TEXTURE = Identifier.parse("the_swamper:textures/entity/swamp_stalker.png");

    public SwampStalkerRenderer(EntityRendererProvider.Context context) {
        super(context, new SwampStalkerModel(context.bakeLayer(SwampStalkerModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public Identifier getTextureLocation(SwampStalkerRenderState renderState) {
        return TEXTURE;
    }

    @Override
    public SwampStalkerRenderState createRenderState() {
        // A new state starts out disguised until extractRenderState copies in the entity's real
        // flag.
        return new SwampStalkerRenderState();
    }

    @Override
    public void extractRenderState(SwampStalkerEntity entity, SwampStalkerRenderState renderState, float partialTick) {
        // The super call fills the shared living-entity fields first, and the disguise flag is
        // added after.
        super.extractRenderState(entity, renderState, partialTick);
        // Update render state with entity data
        renderState.isDisguised = entity.isDisguised();
    }
}
