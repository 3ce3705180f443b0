package com.raldalix.whatareyouvotingfor.mixin;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.CustomSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Opens ServerLevel's list of custom spawners, which the level ticks after its entities, so that
 * AddCustomSpawnersEvent can add the rascal spawner.
 */
@Mixin(ServerLevel.class)
public interface ServerLevelAccessor {
    /**
     * The name must match the ServerLevel field this mixin targets, or the accessor fails to
     * apply.
     */
    @Accessor("customSpawners")
    List<CustomSpawner> getCustomSpawners();

    @Accessor("customSpawners")
    @Mutable
    void setCustomSpawners(List<CustomSpawner> customSpawners);
}
