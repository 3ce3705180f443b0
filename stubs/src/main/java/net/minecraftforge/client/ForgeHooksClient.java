// Stand-in for Forge's client loading: fires client setup and the renderer events on the mod buses, then builds every
// entity renderer (the vanilla wolf's too) into the client's table and lets mods add layers.
package net.minecraftforge.client;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ForgeHooksClient {
    public static void loadClient(Collection<IEventBus> modBuses) {
        Minecraft mc = Minecraft.m_91087_();
        modBuses.forEach(bus -> bus.post(new FMLClientSetupEvent()));
        // Only the wolf's layer and renderer are built as vanilla entries here; Minecraft
        // registers them for every vanilla entity type.
        mc.models.register(WolfRenderer.LAYER, LayerDefinition.m_171565_(WolfModel.m_170795_(CubeDeformation.f_171458_), 64, 32));
        modBuses.forEach(bus -> bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(mc.models)));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        EntityRendererProvider<net.minecraft.world.entity.animal.Wolf> wolf = WolfRenderer::new;
        providers.put(EntityType.f_20499_, wolf);
        modBuses.forEach(bus -> bus.post(new EntityRenderersEvent.RegisterRenderers(providers)));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(mc.models);
        providers.forEach((type, provider) -> mc.renderers.put(type, provider.m_174009_(context)));
        EntityRendererManager manager = new EntityRendererManager();
        RenderingRegistry.factories().forEach((type, factory) -> mc.renderers.put(type, factory.createRenderFor(manager)));
        modBuses.forEach(bus -> bus.post(new EntityRenderersEvent.AddLayers(mc.renderers, mc.models)));
    }
}
