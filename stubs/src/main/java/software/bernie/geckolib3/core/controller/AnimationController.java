// Stand-in for GeckoLib's animation controller: calls the mod's predicate and keeps the animation it sets when the
// model's animation file holds it.
package software.bernie.geckolib3.core.controller;

import java.util.Set;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    private final String name;
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder current;
    private Set<String> fileAnimations = Set.of();

    /**
     * Ignores the animatable and the transition length, over which GeckoLib eases into a new
     * animation.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.name = name;
        this.predicate = predicate;
    }

    public String getName() { return name; }
    public void setAnimation(AnimationBuilder builder) {
        for (AnimationBuilder.RawAnimation raw : builder.getRawAnimationList()) {
            if (!fileAnimations.contains(raw.animationName())) {
                System.err.printf("Could not load animation: %s. Is it missing?%n", raw.animationName());
                current = null;
                return;
            }
        }
        current = builder;
    }

    public AnimationBuilder getCurrentAnimation() { return current; }

    public void process(AnimationEvent<T> event, Set<String> fileAnimations) {
        this.fileAnimations = fileAnimations;
        event.setController(this);
        // The returned PlayState is ignored; in GeckoLib, STOP halts the controller's animation.
        predicate.test(event);
    }

    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
