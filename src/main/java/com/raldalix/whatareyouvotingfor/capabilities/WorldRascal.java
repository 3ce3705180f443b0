/*
 * Holds per-level rascal data: the UUID of the recorded rascal, which stays null until one is set,
 * and a spawn cooldown counter. Both values can be copied from another instance, or written to and
 * read from an NBT compound under the keys RascalID and RascalSpawnCooldown.
 */
package com.raldalix.whatareyouvotingfor.capabilities;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;

public class WorldRascal {
    private UUID rascalID;
    private int rascalSpawnCooldown;

    public @Nullable UUID getRascalID() {
        return rascalID;
    }

    public void setRascalID(UUID id) {
        this.rascalID = id;
    }

    public int getRascalSpawnCooldown() {
        return rascalSpawnCooldown;
    }

    public void setRascalSpawnCooldown(int spawnCooldown) {
        this.rascalSpawnCooldown = spawnCooldown;
    }

    public void copyFrom(WorldRascal source) {
        this.rascalID = source.rascalID;
        this.rascalSpawnCooldown = source.rascalSpawnCooldown;
    }

    public void saveNBTData(CompoundTag nbt) {
        if (rascalID != null) {
            // A null ID is skipped rather than written, so loading treats a missing key as no
            // rascal.
            nbt.m_128362_("RascalID", this.rascalID);
        }
        nbt.m_128405_("RascalSpawnCooldown", this.rascalSpawnCooldown);
    }

    public void loadNBTData(CompoundTag nbt) {
        // The ID is only written once a rascal has spawned
        this.rascalID = nbt.m_128403_("RascalID") ? nbt.m_128342_("RascalID") : null;
        this.rascalSpawnCooldown = nbt.m_128451_("RascalSpawnCooldown");
    }
}
