// Stand-in for the older Minecraft's golem base.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.world.World;

public abstract class GolemEntity extends CreatureEntity {
    protected GolemEntity(net.minecraft.world.entity.EntityType<? extends GolemEntity> type, World world) { super(type, world); }
}
