// Stand-in for GeckoLib's model provider (both naming eras): model and texture locations, and the model's bones.
package software.bernie.geckolib3.model.provider;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class GeoModelProvider<T> {
    public ResourceLocation getModelLocation(T object) { return null; }
    public ResourceLocation getTextureLocation(T object) { return null; }
    public ResourceLocation getModelResource(T object) { return getModelLocation(object); }
    public ResourceLocation getTextureResource(T object) { return getTextureLocation(object); }

    /** The bones of the geo file at that location. */
    public List<GeoBone> getModel(ResourceLocation location) { return GeckoLibCache.getInstance().getGeoModel(location); }
}
