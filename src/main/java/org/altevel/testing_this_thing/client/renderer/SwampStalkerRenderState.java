package org.altevel.testing_this_thing.client.renderer;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only snapshot of entity data copied each frame for the model to read.
 */
@OnlyIn(Dist.CLIENT)
public class SwampStalkerRenderState extends LivingEntityRenderState {
    // Track if entity is in disguised or actual form
    public boolean isDisguised = true;
}
