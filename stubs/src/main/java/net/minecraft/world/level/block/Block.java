// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public BlockState defaultBlockState() {
        // A new state on each call; Minecraft returns one cached state.
        return new BlockState(this);
    }
}
