// Stand-in for GeckoLib's animated model: runs the animatable's controllers on the bones of its geo file.
package software.bernie.geckolib3.model;

import java.util.List;
import java.util.Set;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.IAnimatableModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> implements IAnimatableModel<T> {
    private final AnimationProcessor processor = new AnimationProcessor();

    public AnimationProcessor getAnimationProcessor() { return processor; }

    /**
     * One frame: the processor takes the model's bones, which start from their rest pose, then the controllers run the
     * animatable's predicates and take the animations the animation file holds.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        processor.registerModel(GeckoLibCache.getInstance().getGeoModel(getModelResource(entity)));
        Set<String> animations = GeckoLibCache.getInstance().getAnimations(getAnimationResource(entity));
        for (var bone : processor.bones()) {
            bone.setRotationX(0); bone.setRotationY(0); bone.setRotationZ(0);
            bone.setScaleX(1); bone.setScaleY(1); bone.setScaleZ(1);
        }
        AnimationEvent<T> event = customPredicate != null ? customPredicate : new AnimationEvent<>(entity, 0, 0, 0, false, List.of(new EntityModelData()));
        for (AnimationController controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values())
            controller.process(event, animations);
        setMolangQueries(entity, entity instanceof software.bernie.geckolib3.core.IAnimationTickable t ? t.tickTimer() : 0);
    }

    public void setLivingAnimations(T entity, Integer uniqueID) { setLivingAnimations(entity, uniqueID, null); }

    /**
     * This sets nothing, while GeckoLib's sets Molang queries such as the animation time.
     */
    public void setMolangQueries(IAnimatable animatable, double currentTick) { }
}
