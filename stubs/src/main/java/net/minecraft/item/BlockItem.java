// Stand-in for the older Minecraft's item form of a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block func_179223_d() { return block; }
}
