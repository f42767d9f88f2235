// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block {
    public static boolean canBePlacedAt(Level level, BlockPos pos, Direction direction) {
        return level.isEmptyBlock(pos) && !level.isEmptyBlock(pos.below());
    }

    public static BlockState getState(Level level, BlockPos pos) {
        // Always plain fire here; Minecraft gives soul fire on soul blocks.
        return Blocks.FIRE.defaultBlockState();
    }
}
