// Stand-in for Minecraft's recipe ingredient: a set of accepted items.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    public static Ingredient m_43929_(Item... items) { return new Ingredient(List.of(items)); }
    /**
     * An ingredient with no items rejects an empty stack here, while Minecraft's accepts it.
     */
    public boolean test(ItemStack stack) { return stack != null && items.contains(stack.m_41720_()); }
}
