// Stand-in for Minecraft's advancement triggers the mod fires; no advancement listens to them here.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;

public class CriteriaTriggers {
    public static final SummonedEntityTrigger f_10580_ = new SummonedEntityTrigger();
    public static final BredAnimalsTrigger f_10581_ = new BredAnimalsTrigger();

    /**
     * Both triggers do nothing here; Minecraft's advance matching criteria of the player.
     */
    public static class SummonedEntityTrigger {
        public void m_68256_(ServerPlayer player, Entity entity) { }
    }

    public static class BredAnimalsTrigger {
        public void m_147278_(ServerPlayer player, Animal parent, Animal partner, AgeableMob child) { }
    }
}
