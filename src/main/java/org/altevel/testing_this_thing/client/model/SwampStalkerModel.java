package org.altevel.testing_this_thing.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.altevel.testing_this_thing.client.renderer.SwampStalkerRenderState;

/**
 * Two forms in one model: a low mound while disguised, and the tall body once revealed.
 */
@OnlyIn(Dist.CLIENT)
public class SwampStalkerModel extends EntityModel<SwampStalkerRenderState> {
    /**
     * Renderers bake this exact location, and baking a location with no registered layer
     * definition throws.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("the_swamper", "swamp_stalker"), "main");

    private final ModelPart disguise;
    private final ModelPart body;

    /**
     * These names must match the ones in createBodyLayer; a missing child throws.
     */
    public SwampStalkerModel(ModelPart root) {
        super(root);
        this.disguise = root.getChild("disguise");
        this.body = root.getChild("body");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Both parts sit at y 24, the model's ground line, and grow upward through negative y.
        PartDefinition root = mesh.getRoot();
        // 10 x 6 x 10 px on the ground, close to the 0.6 x 0.4 disguised hitbox.
        root.addOrReplaceChild("disguise", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-5.0F, -6.0F, -5.0F, 10.0F, 6.0F, 10.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        // 56 px is 3.5 blocks, the height of the revealed hitbox.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16)
                .addBox(-6.0F, -56.0F, -6.0F, 12.0F, 56.0F, 12.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        // The disguise unwrap is 10 + 6 = 16 tall, so the body starts at v 16. The body is 2 x (12
        // + 12) = 48 wide and 12 + 56 = 68 tall, reaching v 84, so the sheet is 64 x 128.
        return LayerDefinition.create(mesh, 64, 128);
    }

    @Override
    public void setupAnim(SwampStalkerRenderState state) {
        super.setupAnim(state);
        // Only one form is drawn, chosen by the flag the renderer copied this frame.
        this.disguise.visible = state.isDisguised;
        this.body.visible = !state.isDisguised;
    }
}
