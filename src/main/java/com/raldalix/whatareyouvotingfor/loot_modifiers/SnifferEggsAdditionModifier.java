/*
 * Adds one extra item stack to generated loot as a Forge global loot modifier, configured from
 * data through CODEC with an int chance and an item read from the Forge item registry. Once the
 * conditions inherited from LootModifier pass, doApply checks chance and appends the item to the
 * list it was given.
 */
package com.raldalix.whatareyouvotingfor.loot_modifiers;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class SnifferEggsAdditionModifier extends LootModifier
{
    /**
     * Memoized, so the codec is built once on the first get() and then shared. codecStart supplies
     * the conditions field, and the apply order of conditions, chance and addition must match the
     * constructor's parameters.
     */
    public static final Supplier<Codec<SnifferEggsAdditionModifier>> CODEC = Suppliers.memoize(
        () -> RecordCodecBuilder.create(inst -> codecStart(inst).and(inst.group(
            Codec.INT.fieldOf("chance").forGetter(m -> m.chance),
            ForgeRegistries.ITEMS.getCodec().fieldOf("addition").forGetter(m -> m.addition)
        )).apply(inst, SnifferEggsAdditionModifier::new)));
    private final int chance;
    private final Item addition;
    /**
     * This source is created per instance and is not part of the codec, so it is never read from
     * or written to data.
     */
    private RandomSource random = RandomSource.m_216327_();

    public SnifferEggsAdditionModifier(LootItemCondition[] conditionsIn, int chance, Item addition) {
        super(conditionsIn);
        this.addition = addition;
        this.chance = chance;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // A chance of zero or below always adds the item. Otherwise it is added only when
        // m_188503_(chance) returns 0. The list is changed in place and the same list is returned.
        if ((chance <= 0) || (random.m_188503_(chance) == 0))
            generatedLoot.add(new ItemStack(addition));
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() { return CODEC.get(); }
}
