// Stand-in for GeckoLib's animated model: runs the animatable's controllers and keeps its bones.
package software.bernie.geckolib3.model;

import java.util.List;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.IAnimatableModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> implements IAnimatableModel<T> {
    private final AnimationProcessor processor = new AnimationProcessor();

    public AnimationProcessor getAnimationProcessor() { return processor; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        AnimationEvent<T> event = customPredicate != null ? customPredicate : new AnimationEvent<>(entity, 0, 0, 0, false, List.of(new EntityModelData()));
        for (AnimationController controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values())
            controller.process(event);
        setMolangQueries(entity, entity instanceof software.bernie.geckolib3.core.IAnimationTickable t ? t.tickTimer() : 0);
    }

    public void setLivingAnimations(T entity, Integer uniqueID) { setLivingAnimations(entity, uniqueID, null); }

    public void setMolangQueries(IAnimatable animatable, double currentTick) { }
}
