// Stand-in for Minecraft's BreedGoal: an animal in love finds a partner in love nearby and breeds after 60 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class BreedGoal extends Goal {
    protected final Animal f_25113_;
    protected final Level f_25114_;
    protected Animal f_25115_;
    private final double speed;
    private int loveTime;

    public BreedGoal(Animal animal, double speed) {
        this.f_25113_ = animal;
        this.f_25114_ = animal.m_9236_();
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        if (!f_25113_.m_27593_()) return false;
        f_25115_ = null;
        for (Animal other : f_25114_.m_45976_(f_25113_.getClass(), f_25113_.m_20191_().m_82400_(8.0)))
            if (f_25113_.m_7848_(other) && (f_25115_ == null || f_25113_.m_20270_(other) < f_25113_.m_20270_(f_25115_))) f_25115_ = other;
        return f_25115_ != null;
    }

    public boolean m_8045_() { return f_25115_.m_6084_() && f_25115_.m_27593_() && loveTime < 60; }

    public void m_8041_() {
        f_25115_ = null;
        loveTime = 0;
    }

    public void m_8037_() {
        // The partner is not looked at here, unlike Minecraft's goal, which turns the animal
        // toward it each tick.
        f_25113_.m_21573_().m_26519_(f_25115_.m_20185_(), f_25115_.m_20186_(), f_25115_.m_20189_(), speed);
        ++loveTime;
        if (loveTime >= m_183277_(60) && f_25113_.m_20270_(f_25115_) < 9.0) m_8026_();
    }

    protected void m_8026_() { f_25113_.m_27563_((ServerLevel) f_25114_, f_25115_); }
}
