// Stand-in for Minecraft's FollowParentGoal: a baby walks toward the nearest adult of its kind.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speed;
    private Animal parent;

    public FollowParentGoal(Animal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
    }

    public boolean m_8036_() {
        if (animal.m_146764_() >= 0) return false;
        parent = null;
        for (Animal other : animal.m_9236_().m_45976_(animal.getClass(), animal.m_20191_().m_82377_(8.0, 4.0, 8.0)))
            if (other.m_146764_() >= 0 && (parent == null || animal.m_20270_(other) < animal.m_20270_(parent))) parent = other;
        return parent != null && animal.m_20270_(parent) >= 3.0;
    }

    /**
     * There is no upper distance limit here; Minecraft's goal stops following once the parent is
     * more than 16 blocks away.
     */
    public boolean m_8045_() { return animal.m_146764_() < 0 && parent != null && parent.m_6084_() && animal.m_20270_(parent) >= 3.0; }
    public void m_8037_() { animal.m_21573_().m_26519_(parent.m_20185_(), parent.m_20186_(), parent.m_20189_(), speed); }
    public void m_8041_() { parent = null; }
}
