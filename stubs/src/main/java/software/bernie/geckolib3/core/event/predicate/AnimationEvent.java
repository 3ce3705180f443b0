// Stand-in for GeckoLib's per-frame animation event handed to a predicate.
package software.bernie.geckolib3.core.event.predicate;

import java.util.List;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    private final float limbSwingAmount;
    private final List<Object> extraData;
    private AnimationController<T> controller;

    /**
     * Keeps only limbSwingAmount and extraData; GeckoLib's event exposes every argument.
     */
    public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean moving, List<Object> extraData) {
        this.limbSwingAmount = limbSwingAmount;
        this.extraData = extraData;
    }

    public float getLimbSwingAmount() { return limbSwingAmount; }
    public AnimationController<T> getController() { return controller; }
    public void setController(AnimationController<T> controller) { this.controller = controller; }

    @SuppressWarnings("unchecked")
    public <D> List<D> getExtraDataOfType(Class<D> type) { return (List<D>) extraData.stream().filter(type::isInstance).toList(); }
}
