// Stand-in for GeckoLib's animation processor: the bones of the model being animated, keeping what is set on them.
package software.bernie.geckolib3.core.processor;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import software.bernie.geckolib3.geo.render.built.GeoBone;

public class AnimationProcessor {
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();

    /** Takes the model's bones in place of those it had. */
    public void registerModel(List<GeoBone> model) {
        bones.clear();
        model.forEach(bone -> bones.put(bone.getName(), bone));
    }

    /** The model's bone of that name, or null. */
    public IBone getBone(String name) { return bones.get(name); }
    public Collection<GeoBone> bones() { return bones.values(); }
}
