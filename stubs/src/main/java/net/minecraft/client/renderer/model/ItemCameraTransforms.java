// Stand-in for the older Minecraft's item display transforms.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType { NONE, THIRD_PERSON_RIGHT_HAND, GROUND }
}
