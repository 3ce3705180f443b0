// Stand-in for GeckoLib's animation queue: the animation names a predicate asks for, with their looping.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    public record RawAnimation(String animationName, boolean loop) {
    }

    private final List<RawAnimation> animations = new ArrayList<>();

    public AnimationBuilder addAnimation(String name, boolean loop) {
        animations.add(new RawAnimation(name, loop));
        return this;
    }

    public List<RawAnimation> getRawAnimationList() { return animations; }
}
