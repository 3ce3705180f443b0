// Stand-in for Minecraft's item display transforms.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType { NONE, THIRD_PERSON_RIGHT_HAND, GROUND }
}
