// Stand-in for the older Minecraft's synched-data value types that part 001 uses.
package net.minecraft.network.datasync;

public class DataSerializers {
    public static final IDataSerializer<Integer> field_187192_b = new IDataSerializer<>() {};
    public static final IDataSerializer<Boolean> field_187198_h = new IDataSerializer<>() {};
}
