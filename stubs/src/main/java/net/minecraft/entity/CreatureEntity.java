// Stand-in for the older Minecraft's path-finding creature base.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class CreatureEntity extends MobEntity {
    protected CreatureEntity(net.minecraft.world.entity.EntityType<? extends CreatureEntity> type, World world) { super(type, world); }
}
