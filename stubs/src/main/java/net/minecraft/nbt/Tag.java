// Stand-in for Minecraft's NBT tag base type.
package net.minecraft.nbt;

public interface Tag {
}
