// Stand-in for Forge.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class FMLCommonSetupEvent {
    private final Executor workQueue;

    public FMLCommonSetupEvent(Executor workQueue) {
        this.workQueue = workQueue;
    }

    public static EventBus<FMLCommonSetupEvent> getBus(BusGroup group) {
        return EventBus.create(group, FMLCommonSetupEvent.class);
    }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        return CompletableFuture.runAsync(work, workQueue);
    }
}
