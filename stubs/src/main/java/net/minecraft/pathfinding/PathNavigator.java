// Stand-in for the older Minecraft's navigator: remembers where the mob was sent and moves nothing.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PathNavigator {
    protected final MobEntity field_75515_a;
    protected final World field_75513_b;
    private Path path;

    public PathNavigator(MobEntity mob, World world) {
        this.field_75515_a = mob;
        this.field_75513_b = world;
    }

    /**
     * Paths are just the target, never searched, and nothing moves along them; the game runs a
     * pathfinder.
     */
    public Path func_179680_a(BlockPos pos, int accuracy) { return func_188555_b(pos) ? new Path(pos) : null; }
    public boolean func_75484_a(Path path, double speed) { this.path = path; return path != null; }
    public boolean func_75492_a(double x, double y, double z, double speed) { return func_75484_a(new Path(new BlockPos(x, y, z)), speed); }
    public boolean func_75497_a(Entity entity, double speed) { return func_75492_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), speed); }
    public Path path() { return path; }
    public boolean func_75500_f() { return path == null; }
    public boolean func_226337_n_() { return path != null; }
    public void func_75499_g() { path = null; }
    /**
     * Always true here, where the game checks the block.
     */
    public boolean func_188555_b(BlockPos pos) { return true; }
    public void func_75489_a(double speed) { }
    public void func_192879_a(boolean canOpenDoors) { }
    public void func_212239_d(boolean canPassDoors) { }
    public void func_192878_b(boolean canFloat) { }
}
