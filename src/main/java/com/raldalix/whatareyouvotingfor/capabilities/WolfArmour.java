/*
 * Holds one armour flag, false until set, and copies it to and from a CompoundTag under the key
 * HasArmour so it can be saved and restored.
 */
package com.raldalix.whatareyouvotingfor.capabilities;

import net.minecraft.nbt.CompoundTag;

public class WolfArmour
{
    private boolean hasArmour = false;

    public boolean hasArmour()
    {
        return hasArmour;
    }

    public void setHasArmour(boolean value)
    {
        hasArmour = value;
    }

    public void saveNBTData(CompoundTag compound)
    {
        compound.m_128379_("HasArmour", hasArmour);
    }

    public void loadNBTData(CompoundTag compound)
    {
        hasArmour = compound.m_128471_("HasArmour");
    }
}
