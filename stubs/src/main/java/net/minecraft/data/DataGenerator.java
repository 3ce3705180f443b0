// Stand-in for Minecraft's data generator: runs the providers added to it into one output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final Path output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output) { this.output = output; }

    public <T extends DataProvider> T m_236039_(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }


    public void m_123917_() throws IOException {
        CachedOutput out = new CachedOutput(output);
        for (DataProvider provider : providers) provider.m_213708_(out);
    }
}
