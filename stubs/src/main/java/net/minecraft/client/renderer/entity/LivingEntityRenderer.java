// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.logging.LogUtils;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

import org.slf4j.Logger;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> {
    private static final Logger LOGGER = LogUtils.getLogger();
    protected M model;

    /**
     * The shadow radius is dropped here; Minecraft stores it for the shadow drawn under the
     * entity.
     */
    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public M getModel() {
        return model;
    }

    public abstract Identifier getTextureLocation(S state);

    // The host's draw call, with no drawing.
    public void submit(S state) {
        // A missing texture is only logged, then the model is posed; Minecraft's submit also takes
        // a pose stack and collectors, queues the model for drawing and has no classpath texture
        // check.
        Identifier texture = this.getTextureLocation(state);
        if (getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            LOGGER.warn("Missing texture {}", texture);
        }
        model.setupAnim(state);
    }
}
