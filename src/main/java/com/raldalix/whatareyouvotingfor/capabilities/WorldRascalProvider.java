/*
 * Exposes a single WorldRascal through the Forge capability system and saves it as an NBT
 * compound. The instance is built on first demand by createWorldRascal and reused after that, so
 * getCapability, serializeNBT and deserializeNBT all act on the same object, whichever of them
 * runs first. A lookup with a side gives the same answer as the side-less one.
 */
package com.raldalix.whatareyouvotingfor.capabilities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class WorldRascalProvider implements ICapabilitySerializable<CompoundTag> {
    public static Capability<WorldRascal> WORLD_RASCAL =
            CapabilityManager.get(new CapabilityToken<WorldRascal>() {});

    private WorldRascal worldRascal = null;
    private final LazyOptional<WorldRascal> opt = LazyOptional.of(this::createWorldRascal);

    @Nonnull
    private WorldRascal createWorldRascal() {
        // Built lazily so that deserializing before any capability query fills the same instance
        // those queries later return.
        if (this.worldRascal == null) {
            this.worldRascal = new WorldRascal();
        }

        return this.worldRascal;
    }

    @Override
    public @Nonnull <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap) {
        if (cap == WORLD_RASCAL) {
            return opt.cast();
        }

        // Any capability other than WORLD_RASCAL gets an empty optional.
        return LazyOptional.empty();
    }

    @Override
    public @Nonnull <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        return getCapability(cap);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        createWorldRascal().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        createWorldRascal().loadNBTData(nbt);
    }
}
