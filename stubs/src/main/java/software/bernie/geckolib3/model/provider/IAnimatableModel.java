// Stand-in for GeckoLib's animated model interface (both naming eras): the animation file location.
package software.bernie.geckolib3.model.provider;

import net.minecraft.resources.ResourceLocation;

public interface IAnimatableModel<E> {
    default ResourceLocation getAnimationFileLocation(E animatable) { return null; }
    default ResourceLocation getAnimationResource(E animatable) { return getAnimationFileLocation(animatable); }
}
