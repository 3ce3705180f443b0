// Stand-in for Forge's spawn egg that takes its entity type lazily.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<?>> type;

    /**
     * Both colours are ignored in this stub, unlike Forge, which tints the egg with them.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<?>> type, int backgroundColor, int highlightColor, Properties props) {
        super(props);
        this.type = type;
    }

}
