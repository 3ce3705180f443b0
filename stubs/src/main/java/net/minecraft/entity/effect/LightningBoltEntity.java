// Stand-in for the older Minecraft's lightning bolt.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

/**
 * Has no tick behaviour here, unlike Minecraft's bolt.
 */
public class LightningBoltEntity extends Entity {
    public LightningBoltEntity(World world) { super(net.minecraft.world.entity.EntityType.byId("lightning_bolt"), world); }

    protected void func_70088_a() { }
    protected void func_70037_a(CompoundNBT compound) { }
    protected void func_213281_b(CompoundNBT compound) { }
}
