/*
 * Gives the item a fixed bonus of 2 on ForgeMod's BLOCK_REACH attribute while it sits in the main
 * hand or the off hand, and no modifiers in any other equipment slot.
 */
package com.raldalix.whatareyouvotingfor.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Vanishable;
import net.minecraftforge.common.ForgeMod;

public class CrabClawItem extends Item implements Vanishable {
    /**
     * Every call builds its modifier with this same fixed UUID, so the modifier keeps one identity
     * across calls.
     */
    protected static final UUID BASE_BUILD_DISTANCE_UUID = UUID.fromString("fb04cab9-68dd-4f51-b873-5a7b2be97ed1");

    public CrabClawItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> attributeBuilder = ImmutableMultimap.builder();
        // ADDITION adds 2.0 to the attribute's value as it stands.
        attributeBuilder.put(ForgeMod.BLOCK_REACH.get(), new AttributeModifier(BASE_BUILD_DISTANCE_UUID, "Crab Claw build modifier", 2d, AttributeModifier.Operation.ADDITION));
        ImmutableMultimap<Attribute, AttributeModifier> modifiers = attributeBuilder.build();

        // The map is rebuilt on every call, then dropped unless the slot is a hand. For example,
        // MAINHAND returns the reach modifier, while HEAD returns an empty map.
        return slot != EquipmentSlot.MAINHAND && slot != EquipmentSlot.OFFHAND ? ImmutableMultimap.of() : modifiers;
    }
}
