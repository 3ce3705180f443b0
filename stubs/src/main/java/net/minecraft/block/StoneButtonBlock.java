// Stand-in for the older Minecraft's stone button.
package net.minecraft.block;

public class StoneButtonBlock extends AbstractButtonBlock {
    public StoneButtonBlock(AbstractBlock.Properties properties) { super(properties); }
}
