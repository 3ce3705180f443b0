package com.raldalix.whatareyouvotingfor.blocks;

import com.raldalix.whatareyouvotingfor.entities.Sniffer;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.util.PositionUtils;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * An egg block that advances HATCH on random ticks. Once HATCH is at MAX_HATCH_LEVEL, the next
 * advance removes the block and spawns a Sniffer.
 */
public class SnifferEggBlock extends Block {
   /**
    * HATCH counts from 0 up to this value. A tick that finds HATCH at this value hatches the egg
    * instead of incrementing it.
    */
   public static final int MAX_HATCH_LEVEL = 2;
   private static final VoxelShape ONE_EGG_AABB = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);
   public static final IntegerProperty HATCH = BlockStateProperties.f_61416_;

   public SnifferEggBlock(BlockBehaviour.Properties p_56599_) {
      super(p_56599_);
      this.m_49959_(this.f_49792_.m_61090_().m_61124_(HATCH, 0));
   }

   /**
    * Only 1 in 20 calls does anything, per shouldUpdateHatchLevel. HATCH goes 0 to 1 to 2, and one
    * more passing roll hatches the egg, so at least three passing rolls are needed.
    */
   public void m_213898_(BlockState p_57426_, ServerLevel p_57427_, BlockPos p_57428_, RandomSource p_57429_) {
      if(this.shouldUpdateHatchLevel(p_57427_)) {
         int i = p_57426_.m_61143_(HATCH);
         if(i < MAX_HATCH_LEVEL) {
            p_57427_.m_5594_((Player)null, p_57428_, SoundEvents.f_12534_, SoundSource.BLOCKS, 0.7F, 0.9F + p_57429_.m_188501_() * 0.2F);
            p_57427_.m_7731_(p_57428_, p_57426_.m_61124_(HATCH, Integer.valueOf(i + 1)), 2);
         } else {
            p_57427_.m_5594_((Player)null, p_57428_, SoundEvents.f_12533_, SoundSource.BLOCKS, 0.7F, 0.9F + p_57429_.m_188501_() * 0.2F);
            p_57427_.m_7471_(p_57428_, false);
            p_57427_.m_46796_(2001, p_57428_, Block.m_49956_(p_57426_));
            Sniffer sniffer = EntityTypeInit.SNIFFER.get().m_20615_(p_57427_);
            sniffer.m_146762_(-24000);
            sniffer.m_20035_(p_57428_, 0.0F, 0.0F);
            p_57427_.m_7967_(sniffer);
            sniffer.m_5618_(p_57429_.m_188503_(360));
            sniffer.m_20256_(PositionUtils.getOffsetMotion(sniffer, 0.0D, 0D, 0.1D, sniffer.f_20883_));
            // Every ServerPlayer inside the new Sniffer's bounding box, grown by 10 in each
            // direction, gets the trigger.
            for(ServerPlayer serverplayer : p_57427_.m_45976_(ServerPlayer.class, sniffer.m_20191_().m_82400_(10.0D))) {
               CriteriaTriggers.f_10580_.m_68256_(serverplayer, sniffer);
            }
         }
      }
   }

   /**
    * This returns true when the level's random gives 0 for a bound of 20, a 1-in-20 chance.
    */
   private boolean shouldUpdateHatchLevel(Level p_57431_) {
      return p_57431_.f_46441_.m_188503_(20) == 0;
   }

   public VoxelShape m_5940_(BlockState p_57439_, BlockGetter p_57440_, BlockPos p_57441_, CollisionContext p_57442_) {
      return ONE_EGG_AABB;
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> p_57444_) {
      p_57444_.m_61104_(new Property[]{HATCH});
   }

   public void m_142072_(Level p_57395_, BlockState p_57396_, BlockPos p_57397_, Entity p_57398_, float p_57399_) {
      // Nothing happens while the level's f_46443_ is set. Otherwise an entity passing
      // canDestroyEgg breaks the egg with a 1-in-5 chance per call. The super call always runs,
      // whether or not the egg broke.
      if(!p_57395_.f_46443_ && canDestroyEgg(p_57395_, p_57398_) && p_57395_.f_46441_.m_188503_(5) == 0) {
         p_57395_.m_5594_((Player)null, p_57397_, SoundEvents.f_12533_, SoundSource.BLOCKS, 0.7F, 0.9F + p_57395_.f_46441_.m_188501_() * 0.2F);
         p_57395_.m_46961_(p_57397_, false);
      }

      super.m_142072_(p_57395_, p_57396_, p_57397_, p_57398_, p_57399_);
   }

   /**
    * Bats and non-living entities never break the egg. Players always may, and other living
    * entities only when the mob griefing event allows it.
    */
   private boolean canDestroyEgg(Level p_57401_, Entity p_57402_) {
      return !(p_57402_ instanceof Bat) ? !(p_57402_ instanceof LivingEntity) ? false : p_57402_ instanceof Player || ForgeEventFactory.getMobGriefingEvent(p_57401_, p_57402_) : false;
   }
}
