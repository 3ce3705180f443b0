// Stand-in for Minecraft's resource manager: assets/<ns>/<path> from the classpath.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    /**
     * Reads only classpath assets, not the game's layered resource packs.
     */
    public BufferedReader m_215597_(ResourceLocation location) throws IOException {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        InputStream in = getClass().getClassLoader().getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(path);
        return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
}
