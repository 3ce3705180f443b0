// Stand-in for the older Minecraft's FollowOwnerGoal: a tamed animal not ordered to sit walks toward a distant owner.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;

public class FollowOwnerGoal extends Goal {
    private final TameableEntity tameable;
    private final double speed;
    private final float startDistance, stopDistance;
    private LivingEntity owner;

    /**
     * teleportToLeaves is ignored and the goal never teleports, while Minecraft's version
     * teleports to an owner that is far away.
     */
    public FollowOwnerGoal(TameableEntity tameable, double speed, float startDistance, float stopDistance, boolean teleportToLeaves) {
        this.tameable = tameable;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean func_75250_a() {
        owner = tameable.func_70902_q();
        return owner != null && !tameable.func_233685_eM_() && tameable.func_70032_d(owner) >= startDistance;
    }

    public boolean func_75253_b() { return owner != null && !tameable.func_233685_eM_() && tameable.func_70032_d(owner) > stopDistance; }
    public void func_75246_d() { tameable.func_70661_as().func_75497_a(owner, speed); }
    public void func_75251_c() { owner = null; tameable.func_70661_as().func_75499_g(); }
}
