// Stand-in for Minecraft's synched-data value type marker.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
