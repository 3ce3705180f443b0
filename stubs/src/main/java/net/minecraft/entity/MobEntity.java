// Stand-in for the older Minecraft's mob: goal selectors run on the server's living tick; interaction and the mob spawn rule.
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.core.Direction;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    protected final GoalSelector field_70714_bg = new GoalSelector();
    protected final GoalSelector field_70715_bh = new GoalSelector();
    protected PathNavigator field_70699_by;
    protected MovementController field_70765_h;
    private LivingEntity target;

    protected MobEntity(net.minecraft.world.entity.EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        field_70765_h = new MovementController(this);
        field_70699_by = func_175447_b(world);
        if (world != null && !world.field_72995_K) func_184651_r();
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        AttributeModifierMap.MutableAttribute builder = new AttributeModifierMap.MutableAttribute();
        // Only these three defaults are set, while Minecraft's builder starts from the
        // living-entity defaults and so holds more attributes.
        return builder.func_233815_a_(Attributes.field_233818_a_, 20.0).func_233815_a_(Attributes.field_233821_d_, 0.7).func_233815_a_(Attributes.field_233819_b_, 16.0);
    }

    /** A mob may spawn where the block below it is solid. */
    public static boolean func_223315_a(EntityType<? extends MobEntity> type, IWorld world, SpawnReason reason, BlockPos pos, Random random) {
        BlockPos below = pos.func_177977_b();
        return reason == SpawnReason.SPAWNER || world.func_180495_p(below).m_60783_((World) world, below, Direction.UP);
    }

    protected void func_184651_r() { }
    protected PathNavigator func_175447_b(World world) { return new PathNavigator(this, world); }
    public PathNavigator func_70661_as() { return field_70699_by; }
    public LivingEntity func_70638_az() { return target; }
    public void func_70624_b(LivingEntity target) { this.target = target; }
    public int func_70627_aG() { return 80; }
    public boolean func_230293_i_(ItemStack stack) { return true; }

    @Override
    public final ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        // Minecraft's mob handles leads and spawn eggs before this hook, but the stub does not.
        return m_6084_() ? func_230254_b_(player, hand) : ActionResultType.PASS;
    }

    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Only the goal selectors run here, while Minecraft's mob also ticks its navigator and
        // controllers.
        if (!field_70170_p.field_72995_K) {
            boolean fullUpdate = field_70173_aa % 2 == 0;
            field_70715_bh.tick(fullUpdate);
            field_70714_bg.tick(fullUpdate);
        }
    }
}
