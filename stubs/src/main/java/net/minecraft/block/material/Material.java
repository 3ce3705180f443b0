// Stand-in for the older Minecraft's block material constants.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151594_q = new Material();
    public static final Material field_151576_e = new Material();
}
