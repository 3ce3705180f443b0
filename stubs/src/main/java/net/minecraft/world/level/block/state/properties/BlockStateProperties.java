// Stand-in for Minecraft's shared block state properties that the mod reads.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final IntegerProperty f_61416_ = IntegerProperty.m_61631_("hatch", 0, 2);
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
}
