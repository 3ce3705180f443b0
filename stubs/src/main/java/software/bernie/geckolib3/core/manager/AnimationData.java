// Stand-in for GeckoLib's per-instance animation data: the controllers by name.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimationController<?> addAnimationController(AnimationController<?> controller) { return controllers.put(controller.getName(), controller); }
    public Map<String, AnimationController<?>> getAnimationControllers() { return controllers; }
}
