// Stand-in for Minecraft's TemptGoal: follows the nearest player holding a tempting item.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private final Ingredient items;
    protected Player player;

    /**
     * The scaredByMovement flag is ignored here, unlike Minecraft, which uses it to stop following
     * a player who moves suddenly.
     */
    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean scaredByMovement) {
        this.mob = mob;
        this.speed = speed;
        this.items = items;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        player = mob.m_9236_().m_45930_(mob, 10.0);
        return player != null && (items.test(player.m_21205_()) || items.test(player.m_21206_()));
    }

    public void m_8037_() {
        if (mob.m_20270_(player) < 2.5) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_26519_(player.m_20185_(), player.m_20186_(), player.m_20189_(), speed);
    }

    public void m_8041_() {
        player = null;
        mob.m_21573_().m_26573_();
    }
}
