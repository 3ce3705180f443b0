package com.raldalix.whatareyouvotingfor.items;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;

/**
 * A spawn egg built from a registry object of its entity type, so the egg can be made before the
 * type is registered; the type is looked up each time the egg is used.
 */
public class CustomSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<?>> entityType;

    public CustomSpawnEggItem(Supplier<? extends EntityType<?>> entityType, int primaryColour, int secondaryColour, Properties properties) {
        super(null, primaryColour, secondaryColour, properties);
        this.entityType = entityType;
    }

    /**
     * The NBT is not consulted; every use returns whatever the supplier holds at that moment.
     */
    @Override
    public EntityType<?> func_208076_b(CompoundNBT nbt) {
        return this.entityType.get();
    }
}
