/*
 * Right-clicking this item fires a short flamethrower. It starts a cooldown and plays a
 * fire-charge sound. On the server it then steps fifteen times along the player's look direction,
 * spraying flame and smoke particles at each point and setting fire in empty blocks that accept
 * it.
 */
package org.altevel.testing_this_thing;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.Vec3;

public class SigmaItem extends Item {

    public SigmaItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Ability: Flamethrower when right-clicked
        player.getCooldowns().addCooldown(player.getItemInHand(hand), 10);
        level.playSound(player, player.blockPosition(), SoundEvents.FIRECHARGE_USE,
                SoundSource.PLAYERS, 1.0F, 1.0F);

        // Particles and block changes happen only on the server; on the client the call ends after
        // the sound.
        if (!level.isClientSide()) {
            ServerLevel serverLevel = (ServerLevel) level;
            Vec3 eyePos = player.getEyePosition();
            Vec3 lookVec = player.getLookAngle();

            // Create a flamethrower effect in the direction they're looking
            for (int i = 1; i <= 15; i++) {
                // Step i lies i units from the eye along the look vector, which has unit length.
                // For example, looking straight along +X from x=10.5 gives points at x=11.5
                // through x=25.5.
                double posX = eyePos.x + lookVec.x * i;
                double posY = eyePos.y + lookVec.y * i;
                double posZ = eyePos.z + lookVec.z * i;

                // Spawn fire particles
                serverLevel.sendParticles(ParticleTypes.FLAME, posX, posY, posZ,
                        5, 0.1, 0.1, 0.1, 0.02);
                serverLevel.sendParticles(ParticleTypes.SMOKE, posX, posY, posZ,
                        2, 0.1, 0.1, 0.1, 0.01);

                // Place fire blocks where possible
                BlockPos firePos = BlockPos.containing(posX, posY, posZ);
                // Fire goes only into empty positions that the fire block accepts. Solid blocks
                // are not burned through, and later steps past them are still tried.
                if (level.isEmptyBlock(firePos) && BaseFireBlock.canBePlacedAt(level, firePos, player.getDirection())) {
                    level.setBlockAndUpdate(firePos, BaseFireBlock.getState(level, firePos));
                }
            }
        }

        // SUCCESS is returned on both sides, even when no fire was placed.
        return InteractionResult.SUCCESS;
    }
}
