// Stand-in for Minecraft's player: abilities, game mode, an inventory beside the hands, reach and entity interaction.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final List<ItemStack> inventory = new ArrayList<>();

    protected Player(Level level) { super(EntityType.byId("player"), level); }

    public static AttributeSupplier.Builder m_36340_() { return LivingEntity.m_21183_().m_22268_(ForgeMod.BLOCK_REACH.get(), 4.5); }

    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_7500_() { return abilities.f_35937_; }
    /**
     * Always false here; Minecraft reads the game mode.
     */
    public boolean m_5833_() { return false; }
    public double getBlockReach() { return m_21133_(ForgeMod.BLOCK_REACH.get()) + (m_7500_() ? 0.5 : 0.0); }
    public void m_36220_(ResourceLocation stat) { }

    /** Takes a stack into the main hand when it is empty, otherwise into the rest of the inventory. */
    public boolean m_36356_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        if (m_21205_().m_41619_()) m_21008_(InteractionHand.MAIN_HAND, stack);
        else inventory.add(stack);
        return true;
    }

    public List<ItemStack> inventory() { return inventory; }

    /** A player using a hand on an entity, as the game routes a right click. */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) { return entity.m_6096_(this, hand); }

    protected void m_8097_() { }
}
