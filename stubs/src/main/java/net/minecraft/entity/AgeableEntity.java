// Stand-in for the older Minecraft's ageable creature.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Tracks no growth age, unlike Minecraft's.
 */
public abstract class AgeableEntity extends CreatureEntity {
    protected AgeableEntity(net.minecraft.world.entity.EntityType<? extends AgeableEntity> type, World world) { super(type, world); }

    public abstract AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate);
}
