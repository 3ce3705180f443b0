// Stand-in for the older Minecraft's button: a powered state that a press turns on.
package net.minecraft.block;

import net.minecraft.state.properties.BooleanProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class AbstractButtonBlock extends Block {
    public static final BooleanProperty field_176584_b = new BooleanProperty("powered");

    protected AbstractButtonBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<net.minecraft.world.level.block.Block, net.minecraft.world.level.block.state.BlockState> builder) {
        builder.m_61104_(field_176584_b);
    }

    /**
     * Only sets powered; Minecraft's press also updates neighbours and schedules the release.
     */
    public void func_226910_d_(BlockState state, World world, BlockPos pos) {
        world.func_180501_a(pos, state.func_206870_a(field_176584_b, true), 3);
    }
}
