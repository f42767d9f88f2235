// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public static final Map<EntityType<?>, EntityRenderer<?, ?>> RENDERERS = new HashMap<>();
    private static final Set<Class<?>> LOADED = new HashSet<>();

    // Posts the mod bus events in the game's order, once per mod class.
    public static void load(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
        if (!LOADED.add(modClass)) {
            return;
        }
        FMLEnvironment.dist = dist;
        BusGroup group = BusGroup.create(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(group));

        RegisterEvent.getBus(group).post(new RegisterEvent());
        EntityAttributeCreationEvent.getBus(group).post(new EntityAttributeCreationEvent());
        SpawnPlacementRegisterEvent.getBus(group).post(new SpawnPlacementRegisterEvent());
        List<Runnable> work = new ArrayList<>();
        FMLCommonSetupEvent.getBus(group).post(new FMLCommonSetupEvent(work::add));
        // Queued work runs here on the calling thread once every setup listener has returned;
        // Forge runs it on the main thread after parallel setup.
        work.forEach(Runnable::run);

        if (dist == Dist.CLIENT) {
            EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
            EntityRenderersEvent.RegisterLayerDefinitions.getBus(group).post(layers);
            EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
            EntityRenderersEvent.RegisterRenderers.getBus(group).post(renderers);
            // Renderers are built at once from the collected layers; in the game this happens when
            // client resources load.
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers.layers);
            renderers.renderers.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
        }
    }
}
