// Stand-in for Minecraft's bootstrap: loads the vanilla entries into the registries.
package net.minecraft.server;

public class Bootstrap {
    private static boolean done;

    public static synchronized void m_135870_() {
        if (done) return;
        done = true;
        // Only forces these classes to load and initialize; a missing one throws.
        for (String name : new String[]{"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                "net.minecraft.world.entity.EntityType", "net.minecraft.block.Blocks", "net.minecraft.item.Items",
                "net.minecraft.world.level.levelgen.structure.Structure"}) {
            try {
                Class.forName(name, true, Bootstrap.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
