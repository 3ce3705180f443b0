// Stand-in for Minecraft's model set: layer definitions by location, baked on request.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new ConcurrentHashMap<>();

    public void register(ModelLayerLocation location, LayerDefinition definition) { roots.put(location, definition); }
    public Map<ModelLayerLocation, LayerDefinition> roots() { return roots; }

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.m_171564_();
    }
}
