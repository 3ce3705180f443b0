// Stand-in for GeckoLib's cache: the shared Molang parser, and the geo and animation files read through the client's
// resource manager on first use. A missing file is an error, as in GeckoLib.
package software.bernie.geckolib3.resource;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.molang.MolangParser;
import software.bernie.geckolib3.geo.render.built.GeoBone;

public class GeckoLibCache {
    private static final GeckoLibCache INSTANCE = new GeckoLibCache();
    public final MolangParser parser = new MolangParser();
    private final Map<String, List<GeoBone>> geoModels = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> animations = new ConcurrentHashMap<>();

    public static GeckoLibCache getInstance() { return INSTANCE; }

    /** The bones of the geo file's geometry, one object per bone for every model that names the file. */
    public List<GeoBone> getGeoModel(ResourceLocation location) {
        // Only the first geometry's bone names are read; GeckoLib also builds each bone's cubes,
        // pivot and children.
        return geoModels.computeIfAbsent(location.toString(), key -> read(location).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject()
                .getAsJsonArray("bones").asList().stream().map(bone -> new GeoBone(bone.getAsJsonObject().get("name").getAsString())).toList());
    }

    /** The names of the animations the animation file holds. */
    public Set<String> getAnimations(ResourceLocation location) {
        return animations.computeIfAbsent(location.toString(), key -> read(location).getAsJsonObject("animations").keySet());
    }

    private static JsonObject read(ResourceLocation location) {
        try (Reader in = Minecraft.m_91087_().m_91098_().m_215597_(location)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("GeckoLib file not found or unreadable: " + location, e);
        }
    }
}
