// Stand-in for the older Minecraft's movement controller.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class MovementController {
    /**
     * Does nothing here; Minecraft's controller steers the mob.
     */
    public MovementController(MobEntity mob) { }
}
