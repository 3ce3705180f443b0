// Stand-in for the older Minecraft's random position search: a random air spot within range.
package net.minecraft.entity.ai;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class RandomPositionGenerator {
    public static Vector3d func_191377_b(CreatureEntity creature, int horizontal, int vertical) {
        for (int i = 0; i < 10; i++) {
            BlockPos pos = new BlockPos(creature.func_226277_ct_() + creature.func_70681_au().nextInt(2 * horizontal + 1) - horizontal,
                    creature.func_226278_cu_() + creature.func_70681_au().nextInt(2 * vertical + 1) - vertical,
                    creature.func_226281_cx_() + creature.func_70681_au().nextInt(2 * horizontal + 1) - horizontal);
            if (creature.field_70170_p.func_180495_p(pos).func_196958_f()) return new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
        }
        return null;
    }

    /**
     * This overload and the next ignore their direction, angle and extra bounds, while Minecraft's
     * versions use them to steer the search.
     */
    public static Vector3d func_226340_a_(CreatureEntity creature, int horizontal, int vertical, Vector3d direction, float angle, int up, int down) {
        return func_191377_b(creature, horizontal, vertical);
    }

    public static Vector3d func_226338_a_(CreatureEntity creature, int horizontal, int vertical, int offset, Vector3d direction, double angle) {
        return func_191377_b(creature, horizontal, vertical);
    }
}
