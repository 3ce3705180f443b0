// Stand-in for the older Minecraft's renderer manager, handed to part 001's renderers.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
