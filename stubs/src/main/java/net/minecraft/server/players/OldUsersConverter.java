// Stand-in for Minecraft's old user-name converter: a name that is a UUID string gives that UUID, others none.
package net.minecraft.server.players;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class OldUsersConverter {
    public static UUID m_11083_(MinecraftServer server, String name) {
        try {
            return UUID.fromString(name);
        } catch (IllegalArgumentException e) {
            // Minecraft looks other names up as player names instead of giving null.
            return null;
        }
    }
}
