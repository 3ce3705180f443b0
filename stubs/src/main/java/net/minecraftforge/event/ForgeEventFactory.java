// Stand-in for Forge's event helpers the mod calls: mob griefing follows the level's game rule.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    /** True when a listener cancelled the taming. */
    public static boolean onAnimalTame(net.minecraft.entity.passive.AnimalEntity animal, net.minecraft.entity.player.PlayerEntity tamer) {
        return net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.AnimalTameEvent(animal, tamer));
    }

    /**
     * This stub posts no event; Forge lets listeners override the game rule.
     */
    public static boolean getMobGriefingEvent(Level level, Entity entity) { return level.m_46469_().m_46207_(GameRules.f_46132_); }
}
