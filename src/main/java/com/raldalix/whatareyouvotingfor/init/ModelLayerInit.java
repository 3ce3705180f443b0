/*
 * Creates the mod's model layer locations, each naming a model under the whatareyouvotingfor
 * namespace with layer "main". Any location registered twice is rejected.
 */
package com.raldalix.whatareyouvotingfor.init;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModelLayerInit {

    /**
     * Declared above the constants because static fields initialise in textual order; placed below
     * them, register would find the set still null.
     */
    private static final Set<ModelLayerLocation> ALL_MODELS = Sets.newHashSet();

    public static final ModelLayerLocation CRAB = register("crab");
    public static final ModelLayerLocation ARMADILLO = register("armadillo");
    public static final ModelLayerLocation WOLF_ARMOUR = register("wolf_armour");

    private static ModelLayerLocation register(String location) {
        return register("main", new ResourceLocation("whatareyouvotingfor", location));
    }

    private static ModelLayerLocation register(String layer, ResourceLocation location) {
        ModelLayerLocation modellayerlocation = createLocation(layer, location);
        // Set.add returns false for an equal location, for example from a second register("crab").
        // The resulting IllegalStateException surfaces while the class initialises.
        if (!ALL_MODELS.add(modellayerlocation)) {
            throw new IllegalStateException("Duplicate registration for " + modellayerlocation);
        } else {
            return modellayerlocation;
        }
    }

    private static ModelLayerLocation createLocation(String layer, ResourceLocation location) {
        return new ModelLayerLocation(location, layer);
    }
}
