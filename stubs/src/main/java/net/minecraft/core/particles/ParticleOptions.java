// Stand-in for Minecraft's particle options; particles are not shown here.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
