// Stand-in for Minecraft's client (both naming eras): the resource manager, the item renderer, pausing.
package net.minecraft.client;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final ResourceManager resources = new ResourceManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public boolean paused;
    public final net.minecraft.client.model.geom.EntityModelSet models = new net.minecraft.client.model.geom.EntityModelSet();
    public final java.util.Map<net.minecraft.world.entity.EntityType<?>, net.minecraft.client.renderer.entity.EntityRenderer<?>> renderers = new java.util.LinkedHashMap<>();

    public static Minecraft m_91087_() { return INSTANCE; }
    public boolean m_91104_() { return paused; }
    public ResourceManager m_91098_() { return resources; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public static Minecraft func_71410_x() { return INSTANCE; }
    public ItemRenderer func_175599_af() { return itemRenderer; }
}
