// Stand-in for GeckoLib's cache, holding the shared Molang parser.
package software.bernie.geckolib3.resource;

import software.bernie.geckolib3.core.molang.MolangParser;

public class GeckoLibCache {
    private static final GeckoLibCache INSTANCE = new GeckoLibCache();
    public final MolangParser parser = new MolangParser();

    public static GeckoLibCache getInstance() { return INSTANCE; }
}
