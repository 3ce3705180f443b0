// Stand-in for the older Minecraft's spawn egg: used on a block, it spawns its type on the clicked face.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(EntityType<?> type, int primaryColor, int secondaryColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    public EntityType<?> func_208076_b(CompoundNBT nbt) { return type; }

    /**
     * Skips the game's spawner-block case and the egg's NBT, and places the entity on the
     * face-offset block with a random yaw.
     */
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (world.field_72995_K) return ActionResultType.SUCCESS;
        BlockPos pos = BlockPos.of(context.func_195995_a().m_121945_(context.func_196000_l()));
        Entity entity = func_208076_b(null).func_200721_a(world);
        if (entity == null) return ActionResultType.FAIL;
        entity.func_174828_a(pos, world.f_46441_.m_188501_() * 360.0F, 0.0F);
        world.func_217376_c(entity);
        context.func_195996_i().func_190918_g(1);
        return ActionResultType.CONSUME;
    }
}
