// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class PathNavigation {
    private BlockPos targetPos;

    /**
     * Only records the target; no path is built.
     */
    public boolean moveTo(Entity entity, double speed) {
        this.targetPos = entity.blockPosition();
        return true;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetPos = BlockPos.containing(x, y, z);
        return true;
    }

    public void stop() {
        this.targetPos = null;
    }

    public boolean isDone() {
        return targetPos == null;
    }

    public BlockPos getTargetPos() {
        return targetPos;
    }
}
