// Stand-in for the older Minecraft's synched-data value type marker.
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
}
