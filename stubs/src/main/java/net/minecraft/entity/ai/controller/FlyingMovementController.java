// Stand-in for the older Minecraft's flying movement controller.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class FlyingMovementController extends MovementController {
    /**
     * Turn limit and hover flag are ignored here.
     */
    public FlyingMovementController(MobEntity mob, int maxTurn, boolean hoversInPlace) { super(mob); }
}
