// Stand-in for Forge's NBT round-trip interface.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
    T serializeNBT();
    void deserializeNBT(T nbt);
}
