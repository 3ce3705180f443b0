package com.raldalix.whatareyouvotingfor.util;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Utils
{
  /**
   * @param checkingBlock The block we are checking if it is close to the distance block
   * @param distanceBlock The block that we want to check if the checking block is close to.
   */
  public static float distanceBetweenBlocks(BlockPos checkingBlock, BlockPos distanceBlock)
  {
    // Each difference is squared, so swapping the two arguments gives the same result.
    float xDifference = checkingBlock.m_123341_() - distanceBlock.m_123341_();
    float yDifference = checkingBlock.m_123342_() - distanceBlock.m_123342_();
    float zDifference = checkingBlock.m_123343_() - distanceBlock.m_123343_();

    return Mth.m_14116_(xDifference * xDifference + yDifference * yDifference + zDifference * zDifference);
  }

  /**
   * Needs a running server; the advancement id is this mod's namespace plus advancementName.
   */
  public static void awardWhatAreYouVotingForAdvancement(ServerPlayer serverPlayer, String advancementName, String criteria) {
    Advancement advancement = ServerLifecycleHooks.getCurrentServer().m_129889_().m_136041_(new ResourceLocation("whatareyouvotingfor", advancementName));
    // A null lookup is skipped, so nothing is awarded and no error is raised.
    if (advancement != null)
    {
      serverPlayer.m_8960_().m_135988_(advancement, criteria);
    }
  }

}
