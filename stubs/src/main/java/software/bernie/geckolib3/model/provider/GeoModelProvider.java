// Stand-in for GeckoLib's model provider (both naming eras): model and texture locations.
package software.bernie.geckolib3.model.provider;

import net.minecraft.resources.ResourceLocation;

public abstract class GeoModelProvider<T> {
    public ResourceLocation getModelLocation(T object) { return null; }
    public ResourceLocation getTextureLocation(T object) { return null; }
    public ResourceLocation getModelResource(T object) { return getModelLocation(object); }
    public ResourceLocation getTextureResource(T object) { return getTextureLocation(object); }
}
