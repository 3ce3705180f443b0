// Stand-in for the older Minecraft's path: just its target.
package net.minecraft.pathfinding;

import net.minecraft.util.math.BlockPos;

public record Path(BlockPos target) {
}
