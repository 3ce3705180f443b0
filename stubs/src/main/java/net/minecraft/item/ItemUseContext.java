// Stand-in for the older Minecraft's use-on-block context.
package net.minecraft.item;

import net.minecraft.core.Direction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Holds face and position directly; the game's context holds a hand and a ray-trace hit.
 */
public class ItemUseContext {
    private final World world;
    private final PlayerEntity player;
    private final ItemStack stack;
    private final BlockPos pos;
    private final Direction face;

    public ItemUseContext(World world, PlayerEntity player, ItemStack stack, BlockPos pos, Direction face) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.pos = pos;
        this.face = face;
    }

    public World func_195991_k() { return world; }
    public ItemStack func_195996_i() { return stack; }
    public BlockPos func_195995_a() { return pos; }
    public Direction func_196000_l() { return face; }
}
