// Stand-in for Minecraft's damage source: what dealt the damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String id;
    private final Entity direct;

    public DamageSource(String id, Entity direct) {
        this.id = id;
        this.direct = direct;
    }

    public Entity m_7640_() { return direct; }
    /**
     * Gives the direct entity, unlike Minecraft, which gives the causer, such as an arrow's
     * shooter.
     */
    public Entity m_7639_() { return direct; }
}
