// Stand-in for the game's side: loads the_swamper on the client through Forge's stand-in loader,
// builds a small grass world with a player, and runs each of the mod's jobs once.
package host;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.MultiNoiseBiomeSourceParameterList;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.altevel.testing_this_thing.ModBiomes;
import org.altevel.testing_this_thing.TheSwamper;
import org.altevel.testing_this_thing.client.renderer.SwampStalkerRenderer;
import org.altevel.testing_this_thing.entity.ModEntities;
import org.altevel.testing_this_thing.entity.SwampStalkerEntity;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(TheSwamper.class, Dist.CLIENT);
        // Minecraft builds this list from a preset and a biome lookup, whereas this stub's
        // constructor takes only the preset's identifier.
        new MultiNoiseBiomeSourceParameterList(Identifier.withDefaultNamespace("overworld")).parameters().values().stream()
                .filter(point -> point.getSecond().equals(ModBiomes.SWAMPER))
                .forEach(point -> System.out.println("1. overworld list: swamper at depth " + point.getFirst().depth().min()));

        // Minecraft's ServerLevel is built by the server from many arguments; this stub makes an
        // empty world with none.
        ServerLevel level = new ServerLevel();
        for (int x = -48; x <= 48; x++) {
            for (int z = -48; z <= 48; z++) {
                level.setBlockAndUpdate(new BlockPos(x, 0, z), Blocks.GRASS_BLOCK.defaultBlockState());
            }
        }
        // Player is abstract in Minecraft, so constructing it directly works only with this stub.
        Player player = new Player(level);
        player.setPos(0.5, 1.0, 0.5);
        level.addFreshEntity(player);

        var sigma = TheSwamper.SIGMA.get();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(sigma));
        player.setXRot(30.0F);
        var result = sigma.use(level, player, InteractionHand.MAIN_HAND);
        System.out.println("2. sigma: " + result + ", fire at (0, 1, 2) " + level.getBlockState(new BlockPos(0, 1, 2)).is(Blocks.FIRE)
                + ", cooldown " + player.getCooldowns().getCooldownTicks(sigma));
        player.setXRot(0.0F);

        var type = ModEntities.SWAMP_STALKER.get();
        var random = RandomSource.create();
        System.out.println("3. spawn rule on grass " + SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, new BlockPos(5, 1, 5), random)
                + ", in the air " + SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, new BlockPos(5, 6, 5), random));

        SwampStalkerEntity stalker = type.create(level, EntitySpawnReason.NATURAL);
        stalker.setPos(0.5, 1.0, 10.5);
        level.addFreshEntity(stalker);
        // ServerLevel.tick in Minecraft takes a supplier saying whether time is left; this stub's
        // tick takes nothing.
        level.tick();
        // Minecraft's DamageSource needs a damage-type holder; this stub builds one from the
        // attacking entity alone.
        boolean hurt = stalker.hurtServer(level, new DamageSource(player), 5.0F);
        System.out.printf("4. hit returned %s: health %.0f, disguised %s, box height %.1f, %.1f blocks behind%n", hurt, stalker.getHealth(),
                stalker.isDisguised(), stalker.getBoundingBox().maxY() - stalker.getBoundingBox().minY(), stalker.distanceTo(player));

        Map<String, Object> saved = new HashMap<>();
        // Minecraft saves and loads entities through tags or value input and output objects, while
        // this stub passes plain key-value callbacks.
        stalker.saveWithoutId(saved::put);
        SwampStalkerEntity loaded = type.create(level, EntitySpawnReason.NATURAL);
        loaded.load((key, fallback) -> (Boolean) saved.getOrDefault(key, fallback));
        System.out.println("5. saved " + saved + ", loaded disguised " + loaded.isDisguised());

        level.tick();
        var look = stalker.getLookControl();
        System.out.printf("6. stares at (%.1f, %.1f), follow holds still: %s%n", look.getWantedX(), look.getWantedZ(), stalker.getNavigation().isDone());

        SwampStalkerEntity second = type.create(level, EntitySpawnReason.NATURAL);
        second.setPos(10.5, 1.0, -20.5);
        second.setDisguised(false);
        level.addFreshEntity(second);
        for (int tick = 0; tick < 10; tick++) {
            level.tick();
        }
        System.out.println("7. player health after a pack attack " + player.getHealth());

        var renderer = (SwampStalkerRenderer) ModLoader.RENDERERS.get(type);
        for (SwampStalkerEntity shown : new SwampStalkerEntity[]{type.create(level, EntitySpawnReason.NATURAL), stalker}) {
            var state = renderer.createRenderState(shown, 1.0F);
            renderer.submit(state);
            System.out.println("8. disguised " + state.isDisguised + ": disguise part visible " + renderer.getModel().root().getChild("disguise").visible
                    + ", texture " + renderer.getTextureLocation(state));
        }
    }
}
