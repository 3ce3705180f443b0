// Stand-in for GeckoLib's renderer interface: its model provider and texture.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public interface IGeoRenderer<T> {
    GeoModelProvider<T> getGeoModelProvider();
    ResourceLocation getTextureLocation(T animatable);
}
