// Stand-in for the older Minecraft's namespaced id; it is the later id type, under its older name.
package net.minecraft.util;

public class ResourceLocation extends net.minecraft.resources.ResourceLocation {
    public ResourceLocation(String namespace, String path) { super(namespace, path); }
    public ResourceLocation(String id) { super(id); }
}
