// Stand-in for GeckoLib's animation processor: bones made by name on first lookup, keeping what is set on them.
package software.bernie.geckolib3.core.processor;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib3.geo.render.built.GeoBone;

public class AnimationProcessor {
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();

    public IBone getBone(String name) { return bones.computeIfAbsent(name, GeoBone::new); }
    public Collection<GeoBone> bones() { return bones.values(); }
}
