// Stand-in for the older Minecraft's animal: breeding food and mating.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class AnimalEntity extends AgeableEntity {
    protected AnimalEntity(net.minecraft.world.entity.EntityType<? extends AnimalEntity> type, World world) { super(type, world); }

    /**
     * Always false in this stub, while the game's version checks the given stack.
     */
    public boolean func_70877_b(ItemStack stack) { return false; }
    public boolean func_70878_b(AnimalEntity other) { return false; }
}
