// Stand-in for the older Minecraft's particle types that part 001 names.
package net.minecraft.particles;

public class ParticleTypes {
    public static final IParticleData field_197624_q = new IParticleData() {};
    public static final IParticleData field_197633_z = new IParticleData() {};
}
