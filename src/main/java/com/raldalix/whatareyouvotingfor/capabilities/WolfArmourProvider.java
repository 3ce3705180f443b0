/*
 * Exposes a single WolfArmour as a serializable capability that answers only requests for
 * WOLF_ARMOUR and gives an empty optional for any other. getCapability and both NBT methods reach
 * the instance through createWolfArmour, so whichever is called first creates it and every later
 * call shares it. Saving writes the flag into a fresh CompoundTag, and loading reads it back into
 * that same instance. The side argument is ignored.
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

public class WolfArmourProvider implements ICapabilitySerializable<CompoundTag>
{
    public static Capability<WolfArmour> WOLF_ARMOUR = CapabilityManager.get(new CapabilityToken<WolfArmour>(){});

    private WolfArmour wolfArmour = null;

    /**
     * The supplier is createWolfArmour, so resolving this optional yields the same object that
     * serializeNBT and deserializeNBT work on, even if NBT loading ran first.
     */
    private final LazyOptional<WolfArmour> opt = LazyOptional.of(this::createWolfArmour);

    @Nonnull
    private WolfArmour createWolfArmour() {
        if (this.wolfArmour == null) {
            this.wolfArmour = new WolfArmour();
        }
        return this.wolfArmour;
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap) {
        if (cap == WOLF_ARMOUR) {
            return opt.cast();
        }

        return LazyOptional.empty();
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        return getCapability(cap);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        createWolfArmour().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        createWolfArmour().loadNBTData(nbt);
    }
}
