// Stand-in for Minecraft's path node types whose malus the mod sets.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { WATER, RAIL, UNPASSABLE_RAIL }
