// Stand-in for Minecraft's animal: food, love and breeding, and the animal spawn rule.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Animal extends AgeableMob {
    private int inLove;
    private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    /**
     * Accepts no food, unlike Minecraft, whose animals take wheat unless a subclass overrides
     * this.
     */
    public boolean m_6898_(ItemStack stack) { return false; }
    public boolean m_27593_() { return inLove > 0; }
    public void m_27601_(int ticks) { inLove = ticks; }
    public void m_27594_() { inLove = 0; }

    public void m_27595_(Player player) {
        inLove = 600;
        if (player != null) loveCause = player.m_20148_();
    }

    public ServerPlayer m_27592_() {
        return loveCause != null && m_9236_().m_46003_(loveCause) instanceof ServerPlayer p ? p : null;
    }

    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_();
    }

    /** Makes the baby from two animals in love and resets them. */
    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob baby = m_142606_(level, partner);
        // Only love is reset. Unlike Minecraft, the parents get no breeding cooldown and drop no
        // experience.
        m_27594_();
        partner.m_27594_();
        if (baby == null) return;
        baby.m_6863_(true);
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
        level.m_7967_(baby);
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack) && m_146764_() == 0 && inLove <= 0) {
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            m_27595_(player);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_146764_() != 0) inLove = 0;
        if (inLove > 0) inLove--;
    }

    /** Animals spawn on grass blocks in enough light. */
    public static boolean m_218104_(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Checks only for grass_block below, unlike Minecraft, which uses a block tag for animal
        // spawn ground.
        return new ResourceLocation("grass_block").equals(ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos.m_7495_()).m_60734_())) && m_186209_(level, pos);
    }

    protected static boolean m_186209_(LevelAccessor level, BlockPos pos) { return level.m_45524_(pos, 0) > 8; }
}
