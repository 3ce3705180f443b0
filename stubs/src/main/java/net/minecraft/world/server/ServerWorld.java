// Stand-in for the older Minecraft's server world.
package net.minecraft.world.server;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public ServerWorld() { super(false); }

    public void func_242417_l(Entity entity) { m_7967_(entity); }
}
