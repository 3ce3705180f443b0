// Stand-in for the older Minecraft's particle data; particles are not shown here.
package net.minecraft.particles;

public interface IParticleData {
}
