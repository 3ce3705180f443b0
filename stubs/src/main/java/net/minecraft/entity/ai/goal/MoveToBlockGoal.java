// Stand-in for the older Minecraft's MoveToBlockGoal: finds the nearest valid block in range after a run delay, walks there
// and reports arrival within its accepted distance of the target.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final CreatureEntity field_179495_c;
    public final double field_179492_d;
    protected int field_179496_a;
    protected int field_179493_e;
    protected BlockPos field_179494_b = new BlockPos(0, 0, 0);
    private boolean isAboveDestination;
    private final int searchLength, verticalSearchRange;

    public MoveToBlockGoal(CreatureEntity creature, double speed, int length, int yMax) {
        this.field_179495_c = creature;
        this.field_179492_d = speed;
        this.searchLength = length;
        this.verticalSearchRange = yMax;
        func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    public boolean func_75250_a() {
        if (field_179496_a > 0) {
            --field_179496_a;
            return false;
        }
        field_179496_a = func_203109_a(field_179495_c);
        return searchForDestination();
    }

    protected int func_203109_a(CreatureEntity creature) { return 200 + creature.func_70681_au().nextInt(200); }
    /**
     * The stay limit is a fixed 1200, while Minecraft's version draws a random limit of at least
     * 1200 each time the goal starts.
     */
    public boolean func_75253_b() { return field_179493_e >= -1200 && field_179493_e <= 1200 && func_179488_a(field_179495_c.field_70170_p, field_179494_b); }

    public void func_75249_e() {
        moveToTarget();
        field_179493_e = 0;
    }

    private void moveToTarget() {
        BlockPos target = func_241846_j();
        field_179495_c.func_70661_as().func_75492_a(target.func_177958_n() + 0.5, target.func_177956_o(), target.func_177952_p() + 0.5, field_179492_d);
    }

    public double func_203110_f() { return 1.0; }
    public boolean func_203108_i() { return field_179493_e % 40 == 0; }
    protected BlockPos func_241846_j() { return field_179494_b.func_177984_a(); }
    protected boolean func_179487_f() { return isAboveDestination; }

    public void func_75246_d() {
        BlockPos target = func_241846_j();
        double dx = target.func_177958_n() + 0.5 - field_179495_c.func_226277_ct_(), dy = target.func_177956_o() + 0.5 - field_179495_c.func_226278_cu_(),
                dz = target.func_177952_p() + 0.5 - field_179495_c.func_226281_cx_();
        if (dx * dx + dy * dy + dz * dz >= func_203110_f() * func_203110_f()) {
            isAboveDestination = false;
            ++field_179493_e;
            if (func_203108_i()) moveToTarget();
        } else {
            isAboveDestination = true;
            --field_179493_e;
        }
    }

    protected boolean searchForDestination() {
        BlockPos origin = field_179495_c.func_233580_cy_();
        // Each ring is scanned in plain ascending x and z order, and there is no home-range check,
        // while Minecraft's version alternates outward from the centre and skips blocks outside
        // the creature's home range.
        for (int k = 0; k <= verticalSearchRange; k = k > 0 ? -k : 1 - k)
            for (int r = 0; r < searchLength; r++)
                for (int x = -r; x <= r; x++)
                    for (int z = -r; z <= r; z++) {
                        if (Math.abs(x) < r && Math.abs(z) < r) continue;
                        BlockPos pos = new BlockPos(origin.func_177958_n() + x, origin.func_177956_o() + k - 1, origin.func_177952_p() + z);
                        if (func_179488_a(field_179495_c.field_70170_p, pos)) {
                            field_179494_b = pos;
                            return true;
                        }
                    }
        return false;
    }

    protected abstract boolean func_179488_a(IWorldReader world, BlockPos pos);
}
