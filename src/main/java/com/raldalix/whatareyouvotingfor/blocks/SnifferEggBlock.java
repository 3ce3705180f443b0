/*
 * Defines an egg block whose HATCH state climbs by one stage on a 1-in-20 roll each time the
 * server-side callback taking a RandomSource runs. Once HATCH is already at its top stage, a
 * further successful roll removes the egg and puts a Sniffer entity in its place. The fall
 * callback can also break the egg on the server, for living entities other than bats, with
 * non-players also needing the Forge mob-griefing event to allow it. HATCH is registered in the
 * state definition and starts at 0 in the default state.
 */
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

public class SnifferEggBlock extends Block {
   /**
    * Hatching takes three successful rolls: HATCH goes from 0 to 1, then from 1 to 2, and a roll
    * that finds it already at 2 hatches the egg instead of advancing it.
    */
   public static final int MAX_HATCH_LEVEL = 2;
   /**
    * The box spans 2 to 14 in x and z and the full 16 in height, so it is 12 units wide and
    * centred in the block; the same shape is returned for every state.
    */
   private static final VoxelShape ONE_EGG_AABB = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);
   public static final IntegerProperty HATCH = BlockStateProperties.f_61416_;

   public SnifferEggBlock(BlockBehaviour.Properties properties) {
      super(properties);
      // The default state must carry HATCH = 0 so that a freshly placed egg starts at the first
      // stage.
      this.m_49959_(this.f_49792_.m_61090_().m_61124_(HATCH, 0));
   }

   public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
      // On average only 1 call in 20 gets past this check, so three successful rolls take about 60
      // calls in expectation.
      if(this.shouldUpdateHatchLevel(level)) {
         int hatch = state.m_61143_(HATCH);
         if(hatch < MAX_HATCH_LEVEL) {
            level.m_5594_((Player)null, pos, SoundEvents.f_12534_, SoundSource.BLOCKS, 0.7F, 0.9F + random.m_188501_() * 0.2F);
            // Block states are immutable, so the advanced state has to be written back to the
            // level at pos.
            level.m_7731_(pos, state.m_61124_(HATCH, hatch + 1), 2);
         } else {
            level.m_5594_((Player)null, pos, SoundEvents.f_12533_, SoundSource.BLOCKS, 0.7F, 0.9F + random.m_188501_() * 0.2F);
            // At the top stage the egg is taken out of the level and event 2001 is fired with the
            // egg's state id, then a Sniffer is created in its place.
            level.m_7471_(pos, false);
            level.m_46796_(2001, pos, Block.m_49956_(state));
            Sniffer sniffer = EntityTypeInit.SNIFFER.get().m_20615_(level);
            sniffer.m_146762_(-24000);
            sniffer.m_20035_(pos, 0.0F, 0.0F);
            level.m_7967_(sniffer);
            // These steps run after the Sniffer has been added to the level: it gets a random int
            // below 360, then a 0.1 push built from its f_20883_ field through PositionUtils.
            sniffer.m_5618_(random.m_188503_(360));
            sniffer.m_20256_(PositionUtils.getOffsetMotion(sniffer, 0.0D, 0D, 0.1D, sniffer.f_20883_));
            // The f_10580_ trigger fires for each server player inside the Sniffer's bounding box
            // grown by 10 in every direction.
            for(ServerPlayer serverplayer : level.m_45976_(ServerPlayer.class, sniffer.m_20191_().m_82400_(10.0D))) {
               CriteriaTriggers.f_10580_.m_68256_(serverplayer, sniffer);
            }
         }
      }
   }

   /**
    * Rolls with the level's own random source, not the one passed to the tick, and returns true
    * with probability 1/20.
    */
   private boolean shouldUpdateHatchLevel(Level level) {
      return level.f_46441_.m_188503_(20) == 0;
   }

   public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      return ONE_EGG_AABB;
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      builder.m_61104_(new Property[]{HATCH});
   }

   public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
      // Nothing happens on the client side. Otherwise an entity passing
      // canDestroyEgg breaks the egg with a 1-in-5 chance per call. The super call always runs,
      // whether or not the egg broke.
      if(!level.f_46443_ && canDestroyEgg(level, entity) && level.f_46441_.m_188503_(5) == 0) {
         level.m_5594_((Player)null, pos, SoundEvents.f_12533_, SoundSource.BLOCKS, 0.7F, 0.9F + level.f_46441_.m_188501_() * 0.2F);
         level.m_46961_(pos, false);
      }

      super.m_142072_(level, state, pos, entity, fallDistance);
   }

   /**
    * Bats are ruled out first, then only living entities qualify. Players always pass, while any
    * other mob passes only when the Forge mob-griefing event allows it.
    */
   private boolean canDestroyEgg(Level level, Entity entity) {
      return !(entity instanceof Bat) && entity instanceof LivingEntity && (entity instanceof Player || ForgeEventFactory.getMobGriefingEvent(level, entity));
   }
}
