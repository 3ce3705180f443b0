/*
 * Whenever a server-side level loads, appends a RascalSpawner to that level's custom spawner list.
 * The list is read and written back through ServerLevelAccessor, and the ServerLevel is cast to
 * that interface. The new list keeps the existing spawners in their order, with the rascal spawner
 * last.
 */
package com.raldalix.whatareyouvotingfor.events;

import com.raldalix.whatareyouvotingfor.customspawners.RascalSpawner;
import com.raldalix.whatareyouvotingfor.mixin.ServerLevelAccessor;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.CustomSpawner;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "whatareyouvotingfor")
public class AddCustomSpawnersEvent {

    @SubscribeEvent
    public static void onWorldLoaded(LevelEvent.Load event) {
        // Client levels raise Load as well; only server levels are changed.
        if (!(event.getLevel() instanceof ServerLevel))
            return;
        ServerLevel serverWorld = (ServerLevel) event.getLevel();
        ServerLevelAccessor accessor = castToAccessor(serverWorld);
        List<CustomSpawner> customSpawners = accessor.getCustomSpawners();
        // Copy into a mutable list before appending the rascal spawner
        List<CustomSpawner> newCustomSpawners = customSpawners.stream().collect(Collectors.toList());
        newCustomSpawners.add(new RascalSpawner());
        // Nothing checks for an existing RascalSpawner, so each Load event for a level adds one
        // more.
        accessor.setCustomSpawners(newCustomSpawners);
    }

    public static ServerLevelAccessor castToAccessor(ServerLevel serverWorld) {
        return (ServerLevelAccessor) serverWorld;
    }
}
