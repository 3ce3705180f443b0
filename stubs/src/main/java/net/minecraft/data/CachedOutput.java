// Stand-in for Minecraft's data-generation output sink: writes files under the output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class CachedOutput {
    private final Path root;

    public CachedOutput(Path root) { this.root = root; }

    /**
     * Always writes, unlike Minecraft's unchanged-file skip.
     */
    public void writeIfNeeded(String relative, String content) throws IOException {
        Path file = root.resolve(relative);
        Files.createDirectories(file.getParent());
        Files.writeString(file, content, StandardCharsets.UTF_8);
    }
}
