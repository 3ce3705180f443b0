// Stand-in for the older Minecraft's synched-data key.
package net.minecraft.network.datasync;

public final class DataParameter<T> {
}
