/*
 * Defines a hostile mob that starts as a low, motionless disguise and, once a player hits it,
 * stands up to full size and stalks that player through three prioritized AI goals. A synced
 * disguise flag sets the hitbox size, pushing and save data, and gates every goal, so all three
 * goals stay idle until a player's hit clears the flag. Once revealed, the follow goal keeps the
 * mob within a distance band. It teleports when the player gets too near, strays too far, or
 * catches it while sprinting, and the stare goal keeps it looking at a player. When at least two
 * revealed stalkers are near a player, the pack goal lets one blink in, strike once and blink
 * away, using an attacking flag other stalkers read and a per-entity cooldown that the entity tick
 * counts down.
 */
package org.altevel.testing_this_thing.entity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SwampStalkerEntity extends Monster {

    /**
     * Synced to clients so both sides agree on the hitbox. It defaults to true in
     * defineSynchedData, so every new stalker begins disguised.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_DISGUISED =
            SynchedEntityData.defineId(SwampStalkerEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * The disguised box is 0.6 wide by 0.4 high and the revealed box is 0.8 by 3.5.
     * getDefaultDimensions picks between them, and refreshDimensions must run after the flag
     * changes for the new box to take effect.
     */
    private static final EntityDimensions DISGUISED_DIMENSIONS = EntityDimensions.scalable(0.6f, 0.4f);
    private static final EntityDimensions FULL_DIMENSIONS = EntityDimensions.scalable(0.8f, 3.5f);

    /**
     * Ticks during which the goals may not teleport. Teleports set it to 60, 100 or 120, and tick
     * lowers it by one per tick, so 60 is three seconds at 20 ticks per second.
     */
    private int teleportCooldown = 0;
    /**
     * Ticks before this stalker may start another pack attack. It is set to 60 to 120 when an
     * attack finishes.
     */
    private int packAttackCooldown = 0;
    /**
     * Plain field, neither synced nor saved. The pack attack goal raises it for the length of an
     * attack, and other stalkers read it to avoid starting while this one is mid-attack.
     */
    private boolean isAttacking = false;
    /**
     * Makes snapToGround run at most once per loaded instance. It is not saved, so a reloaded
     * stalker snaps again.
     */
    private boolean hasSnappedToGround = false;

    public SwampStalkerEntity(EntityType<? extends SwampStalkerEntity> type, Level level) {
        super(type, level);
        this.xpReward = 10;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_IS_DISGUISED, true);
    }

    public boolean isDisguised() {
        return this.entityData.get(DATA_IS_DISGUISED);
    }

    /**
     * The side that changes the flag refreshes its hitbox here; the other side picks up the change
     * through onSyncedDataUpdated.
     */
    public void setDisguised(boolean disguised) {
        this.entityData.set(DATA_IS_DISGUISED, disguised);
        this.refreshDimensions();
    }

    public boolean isAttacking() {
        return this.isAttacking;
    }

    public void setAttacking(boolean attacking) {
        this.isAttacking = attacking;
    }

    @Override
    public EntityDimensions getDefaultDimensions(Pose pose) {
        return this.isDisguised() ? DISGUISED_DIMENSIONS : FULL_DIMENSIONS;
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        // Runs when the synced flag arrives on a client, so the client's hitbox switches to match
        // the server's.
        if (DATA_IS_DISGUISED.equals(key)) {
            this.refreshDimensions();
        }
        super.onSyncedDataUpdated(key);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // A follow range of 64 matches the 64-block player searches in the stare and follow goals.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 64.0)
                .add(Attributes.ATTACK_DAMAGE, 6.0);
    }

    public static boolean checkSwampStalkerSpawnRules(EntityType<? extends Monster> type,
                                                       ServerLevelAccessor level,
                                                       EntitySpawnReason spawnReason,
                                                       BlockPos pos,
                                                       RandomSource random) {
        // Only the block directly beneath the spawn position is checked. Anything other than a
        // grass block rejects the spawn before the usual monster rules run.
        if (!level.getBlockState(pos.below()).is(Blocks.GRASS_BLOCK)) {
            return false;
        }
        return Monster.checkMonsterSpawnRules(type, level, spawnReason, pos, random);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take precedence. The pack attack claims both MOVE and LOOK, so while it
        // runs the stare goal (LOOK) and the follow goal (MOVE) cannot hold those controls.
        this.goalSelector.addGoal(1, new StalkerPackAttackGoal(this));
        this.goalSelector.addGoal(2, new StalkerStareGoal(this));
        this.goalSelector.addGoal(3, new StalkerFollowGoal(this));
    }

    @Override
    public void tick() {
        super.tick();

        // Both cooldowns count down here rather than inside the goals, so they keep running while
        // the goals are idle.
        if (this.teleportCooldown > 0) {
            this.teleportCooldown--;
        }
        if (this.packAttackCooldown > 0) {
            this.packAttackCooldown--;
        }

        // Velocity is zeroed after super.tick on every tick, so a disguised stalker stays in
        // place; gravity is kept on.
        if (this.isDisguised()) {
            this.setDeltaMovement(Vec3.ZERO);
            this.setNoGravity(false);

            // Snapping happens only on the server; clients receive the new position through the
            // usual entity position updates.
            if (!this.hasSnappedToGround && !this.level().isClientSide()) {
                this.snapToGround();
                this.hasSnappedToGround = true;
            }
        }
    }

    /**
     * Scans from the stalker's own block down to ten blocks below and stands it on the first
     * non-air block that has air above. For example, a stalker at y=70 over ground at y=66 is
     * placed at y=67. If nothing matches in that range, the position is left unchanged.
     */
    private void snapToGround() {
        BlockPos pos = this.blockPosition();
        Level level = this.level();

        for (int dy = 0; dy >= -10; dy--) {
            BlockPos checkPos = pos.offset(0, dy, 0);
            if (!level.getBlockState(checkPos).isAir() && level.getBlockState(checkPos.above()).isAir()) {
                this.setPos(this.getX(), checkPos.getY() + 1.0, this.getZ());
                return;
            }
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Only a hit whose source entity is a player breaks the disguise. Returning false cancels
        // that hit, so it never lowers health. Any other damage taken while disguised goes through
        // normal handling.
        if (this.isDisguised() && source.getEntity() instanceof Player player) {
            level.playSound(null, this.getX(), this.getY(), this.getZ(),
                    SoundEvents.AMBIENT_CAVE.value(), SoundSource.HOSTILE, 1.5f, 0.5f);

            this.teleportBehindPlayer(player);
            this.setDisguised(false);
            // This 60-tick cooldown keeps the follow goal from teleporting again right after the
            // reveal.
            this.teleportCooldown = 60;

            return false;
        }

        return super.hurtServer(level, source, amount);
    }

    /**
     * Lands 20 to 30 blocks behind the player along the horizontal part of the player's facing.
     * For example, a player at x=0, z=0 facing +z with distance 25 gives the point (0, -25). It
     * scans from five blocks above the player's height down to ten below and uses the first block
     * with non-air beneath and two air blocks for feet and head, centered on that block. If none
     * fits, it teleports to the raw point at the player's Y.
     */
    private void teleportBehindPlayer(Player player) {
        Vec3 lookVec = player.getLookAngle().multiply(1, 0, 1).normalize();
        double distance = 20 + random.nextInt(11);

        double targetX = player.getX() - lookVec.x * distance;
        double targetZ = player.getZ() - lookVec.z * distance;

        BlockPos targetPos = BlockPos.containing(targetX, player.getY(), targetZ);

        Level level = this.level();
        for (int dy = 5; dy >= -10; dy--) {
            BlockPos checkPos = targetPos.offset(0, dy, 0);
            if (!level.getBlockState(checkPos.below()).isAir() &&
                    level.getBlockState(checkPos).isAir() &&
                    level.getBlockState(checkPos.above()).isAir()) {
                this.teleportTo(checkPos.getX() + 0.5, checkPos.getY(), checkPos.getZ() + 0.5);
                return;
            }
        }

        this.teleportTo(targetX, player.getY(), targetZ);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Only the disguise flag is stored, so cooldowns, the attacking flag and all goal state
        // start fresh after a load.
        output.putBoolean("Disguised", this.isDisguised());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key reads as true, so data without it loads disguised. setDisguised also
        // refreshes the hitbox.
        this.setDisguised(input.getBooleanOr("Disguised", true));
    }

    @Override
    public boolean isPushable() {
        // Other entities cannot push a disguised stalker, so it stays where snapToGround placed
        // it.
        return !this.isDisguised();
    }

    /**
     * Stare goal - only active when NOT disguised
     */
    static class StalkerStareGoal extends LookAtPlayerGoal {
        private final SwampStalkerEntity stalker;

        public StalkerStareGoal(SwampStalkerEntity stalker) {
            // Uses a 64-block look range. A probability of 1.0 means the parent's random check
            // never blocks canUse, and false lets the look tilt up and down rather than only turn
            // horizontally.
            super(stalker, Player.class, 64.0f, 1.0f, false);
            this.stalker = stalker;
        }

        @Override
        public boolean canUse() {
            if (this.stalker.isDisguised()) {
                return false;
            }
            return super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            if (this.stalker.isDisguised()) {
                return false;
            }
            if (this.lookAt == null || !this.lookAt.isAlive()) {
                return false;
            }
            // No distance check - keep staring regardless of distance
            return true;
        }

        @Override
        public void tick() {
            // Does not call the parent tick, so the look is refreshed every tick with no time
            // limit, aimed at the player's eye height.
            if (this.lookAt != null && this.lookAt.isAlive()) {
                this.stalker.getLookControl().setLookAt(
                        this.lookAt.getX(),
                        this.lookAt.getEyeY(),
                        this.lookAt.getZ()
                );
            }
        }
    }

    /**
     * Follow goal - hide behind player, chase them when they run, teleport on glance
     */
    static class StalkerFollowGoal extends Goal {
        private final SwampStalkerEntity stalker;
        /**
         * Set in canUse to the nearest player within 64 blocks and kept until stop clears it.
         */
        private Player target;

        // Distance thresholds for keeping away from the player
        private static final double MIN_DISTANCE = 18.0;
        private static final double MAX_DISTANCE = 28.0;
        /**
         * Base of the 22 to 27 block distance used by teleportBehindPlayer.
         */
        private static final double IDEAL_DISTANCE = 22.0;
        /**
         * Inside this distance, or beyond LOSING_DISTANCE, the tick teleports rather than walks
         * once the cooldown allows; between MIN_DISTANCE and MAX_DISTANCE it stands still.
         */
        private static final double TOO_CLOSE = 12.0;
        private static final double LOSING_DISTANCE = 35.0;

        /**
         * Distance on the previous tick, used to tell whether the player is pulling away.
         */
        private double lastDistanceToTarget = 0;
        /**
         * Goes up by one on each tick the player sprints while the gap widens by more than 0.1,
         * and drops by two otherwise, never below zero.
         */
        private int playerRunningTicks = 0;

        public StalkerFollowGoal(SwampStalkerEntity stalker) {
            this.stalker = stalker;
            // Only MOVE is claimed, so the stare goal can steer the look at the same time.
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            if (this.stalker.isDisguised()) {
                return false;
            }

            // The player search runs only on a server level; anywhere else, target keeps its
            // previous value.
            if (this.stalker.level() instanceof ServerLevel serverLevel) {
                this.target = serverLevel.getNearestPlayer(this.stalker, 64.0);
            }

            return this.target != null;
        }

        @Override
        public boolean canContinueToUse() {
            if (this.stalker.isDisguised()) {
                return false;
            }
            // 64 * 64 is compared with the squared distance, so the goal ends once the player is
            // 64 blocks or more away.
            return this.target != null &&
                    this.target.isAlive() &&
                    this.stalker.distanceToSqr(this.target) < 64 * 64;
        }

        @Override
        public void tick() {
            if (this.target == null) return;

            double distance = this.stalker.distanceTo(this.target);

            // Track player movement
            if (distance > lastDistanceToTarget + 0.1 && this.target.isSprinting()) {
                this.playerRunningTicks++;
            } else {
                this.playerRunningTicks = Math.max(0, this.playerRunningTicks - 2);
            }
            this.lastDistanceToTarget = distance;

            // Example: 25 sprinting ticks with a widening gap give 25, which is over 20; one
            // failing tick then drops it to 23, so a short pause does not reset it.
            boolean playerRunningAway = this.playerRunningTicks > 20;

            // Check if player is looking in our direction
            boolean playerLooking = this.isPlayerLookingAtStalker();

            // Teleport logic - be more aggressive if player is running
            if (playerRunningAway && playerLooking && this.stalker.teleportCooldown <= 0) {
                // Player caught us glancing while running - teleport in FRONT of them
                this.teleportInFrontOfPlayer();
                // 120 ticks is the longest cooldown in this goal. Resetting the running counter
                // means the same sprint cannot set off a second jump straight after.
                this.stalker.teleportCooldown = 120;
                this.playerRunningTicks = 0;
                this.stalker.getNavigation().stop();
                return;
            } else if (playerLooking) {
                // Player is just looking - stay frozen unless they run
                this.stalker.getNavigation().stop();
                // Returning here skips all distance handling. While looked at, the stalker never
                // walks or teleports, even inside TOO_CLOSE or beyond LOSING_DISTANCE, and a
                // running player whose glance comes during the cooldown also lands here.
                return;
            }

            // The bands are checked in order. While the cooldown is active, a distance over 35
            // falls through to walking closer and one under 12 falls through to backing away.
            // Example: at 15 blocks the stalker walks about 3 blocks away; at 30 it walks toward
            // the player at speed 1.3.
            if (distance > LOSING_DISTANCE && this.stalker.teleportCooldown <= 0) {
                this.teleportBehindPlayer();
                this.stalker.teleportCooldown = 60;
            } else if (distance < TOO_CLOSE && this.stalker.teleportCooldown <= 0) {
                this.teleportBehindPlayer();
                this.stalker.teleportCooldown = 100;
            } else if (distance > MAX_DISTANCE) {
                // Move closer to chase player
                this.stalker.getNavigation().moveTo(this.target, 1.3);
            } else if (distance < MIN_DISTANCE) {
                // Back away slightly
                Vec3 away = this.stalker.position().subtract(this.target.position()).normalize();
                // Aims three blocks farther along the line from the player through the stalker,
                // walking at the slow speed of 0.6.
                Vec3 targetPos = this.stalker.position().add(away.scale(3.0));
                this.stalker.getNavigation().moveTo(targetPos.x, targetPos.y, targetPos.z, 0.6);
            } else {
                // In the sweet spot - stop
                this.stalker.getNavigation().stop();
            }
        }

        private boolean isPlayerLookingAtStalker() {
            if (this.target == null) return false;

            Vec3 lookVec = this.target.getLookAngle().normalize();
            Vec3 toStalker = this.stalker.position().subtract(this.target.position()).normalize();

            // Both vectors are normalized, so the dot product is the cosine of the angle between
            // them. Above 0.85 means within about 32 degrees. The vertical parts count too, and
            // the angle is measured from the player's feet to the stalker's feet.
            // trigger only when the player is almost directly facing the stalker
            return lookVec.dot(toStalker) > 0.85;
        }

        /**
         * Uses the same ground search as the other teleports, but 25 to 35 blocks ahead along the
         * player's horizontal facing, so the stalker appears in the direction the player is
         * looking. Falls back to the raw point at the player's Y when no spot fits.
         */
        private void teleportInFrontOfPlayer() {
            if (this.target == null) return;
            Vec3 lookVec = this.target.getLookAngle().multiply(1, 0, 1).normalize();

            // Teleport 25-35 blocks in front of player
            double dist = 25 + this.stalker.getRandom().nextInt(11);
            double targetX = this.target.getX() + lookVec.x * dist;
            double targetZ = this.target.getZ() + lookVec.z * dist;

            BlockPos targetPos = BlockPos.containing(targetX, this.target.getY(), targetZ);

            Level level = this.stalker.level();
            for (int dy = 5; dy >= -10; dy--) {
                BlockPos checkPos = targetPos.offset(0, dy, 0);
                if (!level.getBlockState(checkPos.below()).isAir() &&
                        level.getBlockState(checkPos).isAir() &&
                        level.getBlockState(checkPos.above()).isAir()) {
                    this.stalker.teleportTo(checkPos.getX() + 0.5, checkPos.getY(), checkPos.getZ() + 0.5);
                    return;
                }
            }

            this.stalker.teleportTo(targetX, this.target.getY(), targetZ);
        }

        /**
         * Lands 22 to 27 blocks horizontally behind the player, inside the 18 to 28 band the tick
         * holds. This one has no fallback point: if no spot with ground and two air blocks turns
         * up between five above and ten below the player's Y, the stalker stays put.
         */
        private void teleportBehindPlayer() {
            if (this.target == null) return;

            // Get the direction the player is facing
            Vec3 lookVec = this.target.getLookAngle().multiply(1, 0, 1).normalize();

            // Teleport to a spot behind the player
            double dist = IDEAL_DISTANCE + this.stalker.getRandom().nextInt(6);

            // Calculate position behind the player
            double targetX = this.target.getX() - lookVec.x * dist;
            double targetZ = this.target.getZ() - lookVec.z * dist;

            BlockPos targetPos = BlockPos.containing(targetX, this.target.getY(), targetZ);

            Level level = this.stalker.level();
            for (int dy = 5; dy >= -10; dy--) {
                BlockPos checkPos = targetPos.offset(0, dy, 0);
                if (!level.getBlockState(checkPos.below()).isAir() &&
                        level.getBlockState(checkPos).isAir() &&
                        level.getBlockState(checkPos.above()).isAir()) {
                    this.stalker.teleportTo(checkPos.getX() + 0.5, checkPos.getY(), checkPos.getZ() + 0.5);
                    return;
                }
            }
        }

        @Override
        public void stop() {
            // Clears the target and the running count so the next canUse starts fresh.
            this.target = null;
            this.playerRunningTicks = 0;
            this.stalker.getNavigation().stop();
        }
    }

    /**
     * Pack attack goal - only when multiple active stalkers
     */
    static class StalkerPackAttackGoal extends Goal {
        private final SwampStalkerEntity stalker;
        private Player target;
        /**
         * 0 means idle, 1 teleports in, 2 aims and strikes, 3 lingers, and 4 cleans up. The goal
         * ends once this returns to 0.
         */
        private int phase = 0;
        /**
         * Ticks spent in the current phase, increased before each switch.
         */
        private int phaseTicks = 0;

        public StalkerPackAttackGoal(SwampStalkerEntity stalker) {
            this.stalker = stalker;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (this.stalker.isDisguised()) {
                return false;
            }

            if (this.stalker.packAttackCooldown > 0) {
                return false;
            }

            if (this.stalker.level() instanceof ServerLevel serverLevel) {
                // A 40-block search, shorter than the 64 blocks the follow and stare goals use.
                this.target = serverLevel.getNearestPlayer(this.stalker, 40.0);
            }

            if (this.target == null || !this.target.isAlive()) {
                return false;
            }

            // The list includes this stalker itself, so a size of at least 2 means at least one
            // other revealed stalker is in range.
            List<SwampStalkerEntity> nearbyStalkers = getNonDisguisedStalkers();
            if (nearbyStalkers.size() < 2) {
                return false;
            }

            // A stalker does not start while any other stalker in range is flagged as attacking.
            for (SwampStalkerEntity other : nearbyStalkers) {
                if (other != this.stalker && other.isAttacking()) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public boolean canContinueToUse() {
            if (this.stalker.isDisguised()) {
                return false;
            }
            // Requiring phase > 0 lets the goal end by itself once phase 4 sets the phase back to
            // 0.
            return this.target != null && this.target.isAlive() && this.phase > 0;
        }

        @Override
        public void start() {
            this.phase = 1;
            this.phaseTicks = 0;
            // Raised here and lowered in phase 4 and in stop, so other stalkers see it for the
            // whole attack.
            this.stalker.setAttacking(true);
        }

        @Override
        public void tick() {
            if (this.target == null || !this.target.isAlive()) {
                this.phase = 0;
                return;
            }

            this.phaseTicks++;

            // Timeline: the phase-1 tick teleports in and resets phaseTicks. Phase 2 strikes eight
            // ticks later, phase 3 teleports away five ticks after that, and the next tick runs
            // phase 4.
            switch (this.phase) {
                case 1 -> {
                    this.teleportNearPlayer();
                    if (this.stalker.level() instanceof ServerLevel serverLevel) {
                        serverLevel.playSound(null,
                                this.stalker.getX(), this.stalker.getY(), this.stalker.getZ(),
                                SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 0.8f, 0.3f);
                    }
                    this.phase = 2;
                    this.phaseTicks = 0;
                }

                case 2 -> {
                    this.stalker.getLookControl().setLookAt(this.target.getX(), this.target.getEyeY(), this.target.getZ());

                    if (this.phaseTicks >= 8) {
                        // The hit is made without a range check. In phase 1, teleportNearPlayer
                        // aimed for a spot 2 to 3.5 blocks behind the player.
                        this.stalker.doHurtTarget(getServerLevel(this.stalker), this.target);

                        if (this.stalker.level() instanceof ServerLevel serverLevel) {
                            serverLevel.playSound(null,
                                    this.target.getX(), this.target.getY(), this.target.getZ(),
                                    SoundEvents.AMBIENT_CAVE.value(), SoundSource.HOSTILE, 1.2f, 0.6f);
                        }

                        this.phase = 3;
                        this.phaseTicks = 0;
                    }
                }

                case 3 -> {
                    if (this.phaseTicks >= 5) {
                        this.teleportAwayFromPlayer();

                        if (this.stalker.level() instanceof ServerLevel serverLevel) {
                            serverLevel.playSound(null,
                                    this.stalker.getX(), this.stalker.getY(), this.stalker.getZ(),
                                    SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 0.6f, 0.2f);
                        }

                        this.phase = 4;
                        this.phaseTicks = 0;
                    }
                }

                case 4 -> {
                    this.stalker.setAttacking(false);
                    // nextInt(61) gives 0 to 60, so the cooldown is 60 to 120 ticks. Setting phase
                    // to 0 makes canContinueToUse fail, and stop runs next.
                    this.stalker.packAttackCooldown = 60 + this.stalker.getRandom().nextInt(61);
                    this.phase = 0;
                }
            }
        }

        @Override
        public void stop() {
            // Also reached when the stalker is disguised again or the target dies mid-attack, so
            // the attacking flag is cleared on those paths too.
            this.stalker.setAttacking(false);
            this.stalker.getNavigation().stop();
            this.target = null;
            this.phase = 0;
        }

        private List<SwampStalkerEntity> getNonDisguisedStalkers() {
            // Grows the stalker's hitbox by 50 blocks on every side, so the search area is a box
            // rather than a sphere and its corners reach farther than 50 blocks.
            AABB searchBox = this.stalker.getBoundingBox().inflate(50.0);
            return this.stalker.level().getEntitiesOfClass(
                    SwampStalkerEntity.class,
                    searchBox,
                    s -> !s.isDisguised() && s.isAlive()
            );
        }

        /**
         * Lands 2.0 to 3.5 blocks behind the player's horizontal facing. It checks only three
         * blocks above to five below the player's Y, a tighter range than the long teleports, and
         * falls back to the exact point when nothing fits.
         */
        private void teleportNearPlayer() {
            if (this.target == null) return;

            Vec3 lookVec = this.target.getLookAngle().multiply(1, 0, 1).normalize();
            double offsetDist = 2.0 + this.stalker.getRandom().nextDouble() * 1.5;

            double targetX = this.target.getX() - lookVec.x * offsetDist;
            double targetZ = this.target.getZ() - lookVec.z * offsetDist;

            BlockPos targetPos = BlockPos.containing(targetX, this.target.getY(), targetZ);

            Level level = this.stalker.level();
            for (int dy = 3; dy >= -5; dy--) {
                BlockPos checkPos = targetPos.offset(0, dy, 0);
                if (!level.getBlockState(checkPos.below()).isAir() &&
                        level.getBlockState(checkPos).isAir() &&
                        level.getBlockState(checkPos.above()).isAir()) {
                    this.stalker.teleportTo(checkPos.getX() + 0.5, checkPos.getY(), checkPos.getZ() + 0.5);
                    return;
                }
            }

            this.stalker.teleportTo(targetX, this.target.getY(), targetZ);
        }

        private void teleportAwayFromPlayer() {
            if (this.target == null) return;

            // The angle is uniformly random around the player and ignores facing; the distance is
            // 20 to 30 blocks. Example: an angle of π/2 with a distance of 25 gives an offset of 0
            // in x and +25 in z.
            double angle = this.stalker.getRandom().nextDouble() * Math.PI * 2;
            double dist = 20 + this.stalker.getRandom().nextInt(11);

            double targetX = this.target.getX() + Math.cos(angle) * dist;
            double targetZ = this.target.getZ() + Math.sin(angle) * dist;

            BlockPos targetPos = BlockPos.containing(targetX, this.target.getY(), targetZ);

            Level level = this.stalker.level();
            for (int dy = 5; dy >= -10; dy--) {
                BlockPos checkPos = targetPos.offset(0, dy, 0);
                if (!level.getBlockState(checkPos.below()).isAir() &&
                        level.getBlockState(checkPos).isAir() &&
                        level.getBlockState(checkPos.above()).isAir()) {
                    this.stalker.teleportTo(checkPos.getX() + 0.5, checkPos.getY(), checkPos.getZ() + 0.5);
                    return;
                }
            }

            this.stalker.teleportTo(targetX, this.target.getY(), targetZ);
        }
    }
}
