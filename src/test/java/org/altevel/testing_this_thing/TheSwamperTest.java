/*
 * Exercises the loaded mod in a small grass world: level and player are instance fields, so each
 * test starts fresh, and helpers spawn stalkers at x 0.5, tick the world and measure z gaps and
 * hitbox heights. The assertions pin exact numbers for item use, spawning, disguise, saving,
 * following and pack attacks, so a changed distance or timing in the mod needs the matching change
 * here.
 */
package org.altevel.testing_this_thing;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.MultiNoiseBiomeSourceParameterList;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.altevel.testing_this_thing.client.renderer.SwampStalkerRenderer;
import org.altevel.testing_this_thing.entity.ModEntities;
import org.altevel.testing_this_thing.entity.SwampStalkerEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// A grass floor at y 0; the player stands at the origin facing south (+z), stalkers north of it.
class TheSwamperTest {
    private final ServerLevel level = new ServerLevel();
    private final Player player = new Player(level);

    @BeforeAll
    static void load() throws Exception {
        // Loading as the client matters: TheSwamper adds its renderer listeners only on the
        // client, and the renderer test reads what they registered.
        ModLoader.load(TheSwamper.class, Dist.CLIENT);
    }

    @BeforeEach
    void buildWorld() {
        // -48 to 48 inclusive lays 97 by 97 grass blocks at y 0, so entities placed at y 1.0 stand
        // on the floor.
        for (int x = -48; x <= 48; x++) {
            for (int z = -48; z <= 48; z++) {
                level.setBlockAndUpdate(new BlockPos(x, 0, z), Blocks.GRASS_BLOCK.defaultBlockState());
            }
        }
        player.setPos(0.5, 1.0, 0.5);
        level.addFreshEntity(player);
    }

    /**
     * Stalkers come out disguised; the revealed flag is applied before addFreshEntity, so the
     * stalker joins the level already in that form.
     */
    private SwampStalkerEntity stalker(double z, boolean revealed) {
        SwampStalkerEntity stalker = ModEntities.SWAMP_STALKER.get().create(level, EntitySpawnReason.NATURAL);
        stalker.setPos(0.5, 1.0, z);
        if (revealed) {
            stalker.setDisguised(false);
        }
        level.addFreshEntity(stalker);
        return stalker;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    private static double height(SwampStalkerEntity stalker) {
        return stalker.getBoundingBox().maxY() - stalker.getBoundingBox().minY();
    }

    private double behind(SwampStalkerEntity stalker) {
        return player.getZ() - stalker.getZ();
    }

    private boolean spawns(BlockPos pos) {
        return SpawnPlacements.checkSpawnRules(ModEntities.SWAMP_STALKER.get(), level, EntitySpawnReason.NATURAL, pos, RandomSource.create());
    }

    /**
     * Aims 30 degrees down from the origin and checks what every use costs on either side: a
     * 10-tick cooldown and exactly one fire-charge sound.
     */
    private InteractionResult useSigma(Level world, Player user) {
        var sigma = TheSwamper.SIGMA.get();
        user.setPos(0.5, 1.0, 0.5);
        user.setXRot(30.0F);
        user.setItemInHand(MAIN_HAND, new ItemStack(sigma));
        InteractionResult result = sigma.use(world, user, MAIN_HAND);
        assertEquals(10, user.getCooldowns().getCooldownTicks(sigma));
        assertEquals(List.of(SoundEvents.FIRECHARGE_USE), world.sounds);
        return result;
    }

    @Test
    void overworldListEndsWithSwamperAtDepthsZeroAndOne() throws Exception {
        var values = new MultiNoiseBiomeSourceParameterList(Identifier.withDefaultNamespace("overworld")).parameters().values();
        var presets = MultiNoiseBiomeSourceParameterList.Preset.class.getDeclaredField("BY_NAME");
        presets.setAccessible(true);
        // The preset map is read by reflection and must still print and hash without throwing
        // after the injection.
        assertDoesNotThrow(() -> presets.get(null).toString() + presets.get(null).hashCode());
        assertNotEquals(ModBiomes.SWAMPER, values.get(0).getSecond());
        // The last two points must both be the swamper, with depth minimums 0 then 1, while the
        // first point is something else.
        assertEquals(List.of(0.0F, 1.0F), values.subList(values.size() - 2, values.size()).stream()
                .filter(point -> point.getSecond().equals(ModBiomes.SWAMPER)).map(point -> point.getFirst().depth().min()).toList());
    }

    @Test
    void sigmaOnServerLightsFireOnlyOnAirAboveABlock() {
        assertEquals(InteractionResult.SUCCESS, useSigma(level, player));
        // One server use spawns 30 particles; in the scanned slice at x 0, only (0, 1, 2) and (0,
        // 1, 3), air cells resting on the grass, may hold fire.
        assertEquals(30, level.particles.size());
        for (int z = 0; z <= 16; z++) {
            for (int y = -10; y <= 3; y++) {
                assertEquals(y == 1 && (z == 2 || z == 3), level.getBlockState(new BlockPos(0, y, z)).is(Blocks.FIRE), y + " " + z);
            }
        }
    }

    @Test
    void sigmaOnClientOnlyCoolsDownAndPlaysTheSound() {
        Level client = new Level(true);
        // A client level with one grass block at (0, 0, 2): the air above it must stay empty, so
        // the client places no fire.
        client.setBlockAndUpdate(new BlockPos(0, 0, 2), Blocks.GRASS_BLOCK.defaultBlockState());
        assertEquals(InteractionResult.SUCCESS, useSigma(client, new Player(client)));
        assertTrue(client.isEmptyBlock(new BlockPos(0, 1, 2)));
    }

    @Test
    void stalkerIsARegisteredMonsterWith40HealthThatSpawnsOnGrassInTheSwamper() throws Exception {
        var type = ModEntities.SWAMP_STALKER.get();
        assertSame(type, ForgeRegistries.ENTITY_TYPES.getValue(Identifier.parse("the_swamper:swamp_stalker")));
        assertEquals(MobCategory.MONSTER, type.getCategory());
        assertEquals(40.0F, stalker(5.5, false).getHealth());
        assertTrue(spawns(new BlockPos(5, 1, 5)));
        var biome = getClass().getResourceAsStream("/data/the_swamper/worldgen/biome/swamper.json").readAllBytes();
        // The biome file is matched as raw text, so the JSON must keep this exact spacing around
        // the colon.
        assertTrue(new String(biome).contains("\"type\": \"the_swamper:swamp_stalker\""));
    }

    @Test
    void spawnRuleRefusesWithoutGrassBelowAndWhereTheMonsterRuleFails() {
        assertFalse(spawns(new BlockPos(5, 3, 5)));
        level.setBlockAndUpdate(new BlockPos(5, 2, 5), Blocks.FIRE.defaultBlockState());
        // Grass is still under (5, 1, 5), yet fire just above it must make the rule refuse.
        assertFalse(spawns(new BlockPos(5, 1, 5)));
    }

    @Test
    void firstPlayerHitRevealsTheStalkerBehindThePlayerUnharmed() {
        SwampStalkerEntity stalker = stalker(10.5, false);
        player.setXRot(60.0F);
        // The stalker starts 10 blocks in front (behind gives -10); the hit returns false, costs
        // no health, plays one cave sound, grows it to 3.5 and moves it 20 to 30 blocks behind.
        assertFalse(stalker.hurtServer(level, new DamageSource(player), 5.0F));
        assertEquals(40.0F, stalker.getHealth());
        assertFalse(stalker.isDisguised());
        assertEquals(3.5, height(stalker), 1.0E-6);
        assertEquals(List.of(SoundEvents.AMBIENT_CAVE.value()), level.sounds);
        assertTrue(behind(stalker) >= 20 && behind(stalker) <= 30);
    }

    @Test
    void damageWithoutAPlayerHurtsADisguisedStalkerAndAPlayerHurtsARevealedOne() {
        SwampStalkerEntity stalker = stalker(10.5, false);
        stalker.hurtServer(level, new DamageSource(null), 5.0F);
        assertTrue(stalker.isDisguised());
        stalker.setDisguised(false);
        stalker.hurtServer(level, new DamageSource(player), 5.0F);
        // Both 5-point hits land: 40 - 5 from the null source, which keeps the disguise, then 35 -
        // 5 from the player gives 30.
        assertEquals(30.0F, stalker.getHealth());
    }

    @Test
    void disguisedStalkerIsLowUnpushableStillAndSnapsToTheGroundOnce() {
        SwampStalkerEntity stalker = stalker(10.5, false);
        stalker.setPos(0.5, 5.0, 10.5);
        stalker.setDeltaMovement(new Vec3(1.0, 0.0, 0.0));
        assertEquals(0.4, height(stalker), 1.0E-6);
        assertFalse(stalker.isPushable());
        // From y 5 with sideways motion, one tick drops it to 1.0 and zeroes its motion; lifted
        // again, it keeps y 5, so the snap happens once.
        tick(1);
        assertEquals(1.0, stalker.getY());
        assertEquals(Vec3.ZERO, stalker.getDeltaMovement());
        stalker.setPos(0.5, 5.0, 10.5);
        tick(1);
        assertEquals(5.0, stalker.getY());
    }

    @Test
    void disguiseIsSavedAndLoadedAndASaveWithoutItLoadsDisguised() {
        Map<String, Object> saved = new HashMap<>();
        stalker(10.5, true).saveWithoutId(saved::put);
        assertEquals(Map.of("Disguised", false), saved);
        SwampStalkerEntity loaded = stalker(10.5, false);
        loaded.load((key, fallback) -> (Boolean) saved.getOrDefault(key, fallback));
        assertEquals(3.5, height(loaded), 1.0E-6);
        loaded.load((key, fallback) -> fallback);
        // A reader that always returns the fallback leaves it disguised, so a save with no
        // Disguised key loads in disguise.
        assertTrue(loaded.isDisguised());
    }

    @Test
    void followStaresHoldsAt22ChasesPast28FreezesWhileLookedAtAndBacksOffUnder18() {
        SwampStalkerEntity stalker = stalker(-21.5, true);
        // Starting 22 blocks north of the player, the first tick only turns its gaze to the
        // player's eyes and leaves it holding still.
        tick(1);
        assertEquals(player.getEyeY(), stalker.getLookControl().getWantedY());
        assertEquals(player.getZ(), stalker.getLookControl().getWantedZ());
        assertTrue(stalker.getNavigation().isDone());
        // A gap of 30 blocks, over 28, makes it path to the player's block.
        player.setPos(0.5, 1.0, 8.5);
        tick(1);
        assertEquals(player.blockPosition(), stalker.getNavigation().getTargetPos());
        // Yaw 180 turns the player north, toward the stalker, which stops its path.
        player.setYRot(180.0F);
        tick(1);
        assertTrue(stalker.getNavigation().isDone());
        player.setYRot(0.0F);
        // At z -5.5 the player is about 16 blocks away, under 18, so the target moves north to
        // block (0, 1, -25).
        player.setPos(0.5, 1.0, -5.5);
        tick(1);
        assertEquals(new BlockPos(0, 1, -25), stalker.getNavigation().getTargetPos());
    }

    @Test
    void followTeleportsBehindAPlayerUnder12OrOver35BlocksAway() {
        SwampStalkerEntity stalker = stalker(-9.5, true);
        // Starting 10 apart, under 12, the first tick must put it 22 to 27 blocks behind.
        tick(1);
        assertTrue(behind(stalker) >= 22 && behind(stalker) <= 27);
        tick(100);
        // The stalker is at z -21.5 or less, so z 20.5 is at least 42 away, over 35, and it
        // teleports again.
        player.setPos(0.5, 1.0, 20.5);
        tick(1);
        assertTrue(behind(stalker) >= 22 && behind(stalker) <= 27);
    }

    @Test
    void aRunningPlayerWhoLooksBackIsCutOffAhead() {
        SwampStalkerEntity stalker = stalker(-13.5, true);
        player.setYRot(180.0F);
        player.setSprinting(true);
        for (int i = 0; i < 21; i++) {
            // Checked before each tick, so the stalker holds z -13.5 for 20 ticks; after the 21st,
            // with the player at z 4.7, it must be 25 or more north.
            assertEquals(-13.5, stalker.getZ());
            player.setPos(0.5, 1.0, player.getZ() + 0.2);
            tick(1);
        }
        assertTrue(behind(stalker) >= 25);
    }

    @Test
    void packAttackStrikesAfterEightTicksThenTeleportsAway() {
        SwampStalkerEntity attacker = stalker(-21.5, true);
        stalker(-25.5, true);
        tick(8);
        assertTrue(attacker.distanceTo(player) < 4.0F);
        assertEquals(20.0F, player.getHealth());
        // Nothing lands in the first 8 ticks though the attacker is within 4 blocks; the ninth
        // takes 6 health, 20 to 14, and 5 ticks later it is at least 19 away.
        tick(1);
        assertEquals(14.0F, player.getHealth());
        tick(5);
        assertTrue(attacker.distanceTo(player) >= 19.0F);
    }

    @Test
    void packAttackNeedsASecondRevealedStalkerAndNoneAttacking() {
        SwampStalkerEntity alone = stalker(-21.5, true);
        stalker(-25.5, false);
        // With its only partner disguised, 9 ticks pass without a hit.
        tick(9);
        assertEquals(20.0F, player.getHealth());
        // A revealed partner that is already attacking must not start an attack either: the lone
        // stalker stays at z -21.5.
        stalker(-25.5, true).setAttacking(true);
        tick(1);
        assertEquals(-21.5, alone.getZ());
    }

    @Test
    void rendererShowsTheFormTheStalkerIsInWithItsTexture() {
        var renderer = (SwampStalkerRenderer) ModLoader.RENDERERS.get(ModEntities.SWAMP_STALKER.get());
        SwampStalkerEntity stalker = stalker(10.5, false);
        for (boolean disguised : new boolean[]{true, false}) {
            stalker.setDisguised(disguised);
            // createRenderState copies the flag, submit runs setupAnim, and only the part for that
            // form stays visible; the texture must exist under /assets/<namespace>/<path>.
            var state = renderer.createRenderState(stalker, 1.0F);
            renderer.submit(state);
            assertEquals(disguised, renderer.getModel().root().getChild("disguise").visible);
            assertEquals(!disguised, renderer.getModel().root().getChild("body").visible);
            Identifier texture = renderer.getTextureLocation(state);
            assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
        }
    }
}
