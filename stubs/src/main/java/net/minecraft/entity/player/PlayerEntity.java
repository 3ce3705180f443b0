// Stand-in for the older Minecraft's player: a living entity that can use a hand on another entity.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public PlayerEntity(World world) { super(net.minecraft.world.entity.EntityType.byId("player"), world); }

    /** A player using a hand on an entity, as the game routes a right click. */
    public ActionResultType func_190775_a(Entity entity, Hand hand) { return entity.func_184230_a(this, hand); }
}
