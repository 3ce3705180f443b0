/*
 * Turns block stacks finished by a block placement into golems. On each placement, createGolems
 * hands off to trySpawnGolem, which tests the three-high cloaked tuff pattern first and the
 * two-high plain one second. On a match it clears the pattern's blocks, spawns a TuffGolem on the
 * bottom block turned toward the placer, fires a criteria trigger for nearby server players and
 * runs a second pass over the cleared positions. createCopperGolem handles placements separately,
 * building a CopperGolemEntity from a lightning rod, carved pumpkin and copper variant stacked
 * vertically. Both tuff patterns are built once and kept in static fields.
 */
package com.raldalix.whatareyouvotingfor.events;

import com.raldalix.whatareyouvotingfor.entities.CopperGolemEntity;
import com.raldalix.whatareyouvotingfor.entities.TuffGolem;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.init.TagInit;

import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;
import net.minecraft.world.level.block.state.pattern.BlockPattern;
import net.minecraft.world.level.block.state.pattern.BlockPatternBuilder;
import net.minecraft.world.level.block.state.predicate.BlockStatePredicate;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "whatareyouvotingfor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CreateGolemsEvent {

    public final Random rand = new Random();

    /**
     * Both patterns stay null until the first placement asks for them; the getters then build them
     * and keep them for the life of the class.
     */
    @Nullable
    private static BlockPattern tuffGolemPattern;
    @Nullable
    private static BlockPattern clothedTuffGolemPattern;
    /**
     * Accepts a non-null state carrying the mod's VALID_GOLEM_CREATION_PUMPKINS block tag, so data
     * files, not code, decide which pumpkins count.
     */
    private static final Predicate<BlockState> PUMPKINS_PREDICATE = (state) -> {
        return state != null && state.m_204336_(TagInit.Blocks.VALID_GOLEM_CREATION_PUMPKINS);
    };
    /**
     * Accepts a non-null state carrying the vanilla block tag BlockTags.f_13089_; this is the only
     * check on the bottom row of the cloaked pattern.
     */
    private static final Predicate<BlockState> WOOL_PREDICATE = (state) -> {
        return state != null && state.m_204336_(BlockTags.f_13089_);
    };

    @SubscribeEvent
    public static void createGolems(BlockEvent.EntityPlaceEvent event) {
        // Nothing happens when the level is not a full Level, or when the placing entity, if
        // there is one, is crouching.
        if (!(event.getLevel() instanceof Level) || event.getEntity() != null && event.getEntity().m_6047_())
            return;
        // The entity may be null here; trySpawnGolem then skips turning the golem.
        trySpawnGolem(event.getEntity(), (Level) event.getLevel(), event.getPos());
    }

    // A lightning rod placed on a carved pumpkin on top of a copper block turns the stack into a copper golem,
    // oxidized to match the copper block's stage.
    @SubscribeEvent
    public static void createCopperGolem(final net.minecraftforge.event.world.BlockEvent.EntityPlaceEvent event)
    {
        // This block and the three after it repeat the same checks. They differ only in the copper
        // block required two below the rod and in the oxidization set: plain copper sets none,
        // exposed sets 1, weathered 2 and oxidized 3. The rod and copper blocks are looked up by
        // id in the Forge block registry, so every branch is skipped unless the cavesandcliffs mod
        // is loaded.
        if(event.getEntity() != null && !event.getEntity().field_70170_p.field_72995_K && !event.getEntity().func_213453_ef()) {
            if (ModList.get().isLoaded("cavesandcliffs")) {
                if (event.getPlacedBlock().func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "lightning_rod"))) {
                    if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b()).func_177230_c() == net.minecraft.block.Blocks.field_196625_cS) {
                        if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b().func_177977_b()).func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "copper_block"))) {
                            // The rod, the pumpkin below it and the copper block below that are
                            // each passed to func_175655_b with false before the golem is created.
                            event.getEntity().field_70170_p.func_175655_b(event.getPos(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b().func_177977_b(), false);
                            CopperGolemEntity copperGolem = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(event.getEntity().field_70170_p);
                            // The golem is placed at the pumpkin's position, the middle block of
                            // the three-block stack.
                            copperGolem.func_174828_a(event.getPos().func_177977_b(), 0.0F, 0.0F);
                            ((ServerWorld) event.getEntity().field_70170_p).func_242417_l(copperGolem);
                        }
                    }
                }
            }

        }

        if(event.getEntity() != null && !event.getEntity().field_70170_p.field_72995_K && !event.getEntity().func_213453_ef()) {
            if (ModList.get().isLoaded("cavesandcliffs")) {
                if (event.getPlacedBlock().func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "lightning_rod"))) {
                    if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b()).func_177230_c() == net.minecraft.block.Blocks.field_196625_cS) {
                        if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b().func_177977_b()).func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "exposed_copper"))) {
                            event.getEntity().field_70170_p.func_175655_b(event.getPos(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b().func_177977_b(), false);
                            CopperGolemEntity copperGolem = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(event.getEntity().field_70170_p);
                            copperGolem.setOxidization(1);
                            copperGolem.func_174828_a(event.getPos().func_177977_b(), 0.0F, 0.0F);
                            ((ServerWorld) event.getEntity().field_70170_p).func_242417_l(copperGolem);
                        }
                    }
                }
            }

        }
        if(event.getEntity() != null && !event.getEntity().field_70170_p.field_72995_K && !event.getEntity().func_213453_ef()) {
            if (ModList.get().isLoaded("cavesandcliffs")) {
                if (event.getPlacedBlock().func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "lightning_rod"))) {
                    if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b()).func_177230_c() == net.minecraft.block.Blocks.field_196625_cS) {
                        if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b().func_177977_b()).func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "weathered_copper"))) {
                            event.getEntity().field_70170_p.func_175655_b(event.getPos(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b().func_177977_b(), false);
                            CopperGolemEntity copperGolem = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(event.getEntity().field_70170_p);
                            copperGolem.func_174828_a(event.getPos().func_177977_b(), 0.0F, 0.0F);
                            copperGolem.setOxidization(2);
                            ((ServerWorld) event.getEntity().field_70170_p).func_242417_l(copperGolem);
                        }
                    }
                }
            }

        }
        if(event.getEntity() != null && !event.getEntity().field_70170_p.field_72995_K && !event.getEntity().func_213453_ef()) {
            if (ModList.get().isLoaded("cavesandcliffs")) {
                if (event.getPlacedBlock().func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "lightning_rod"))) {
                    if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b()).func_177230_c() == net.minecraft.block.Blocks.field_196625_cS) {
                        if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b().func_177977_b()).func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "oxidized_copper"))) {
                            event.getEntity().field_70170_p.func_175655_b(event.getPos(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b().func_177977_b(), false);
                            CopperGolemEntity copperGolem = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(event.getEntity().field_70170_p);
                            copperGolem.func_174828_a(event.getPos().func_177977_b(), 0.0F, 0.0F);
                            copperGolem.setOxidization(3);
                            ((ServerWorld) event.getEntity().field_70170_p).func_242417_l(copperGolem);
                        }
                    }
                }
            }

        }
    }

    private static void trySpawnGolem(Entity placingEntity, Level level, BlockPos pos) {

        // The cloaked pattern is tried first because its top two rows are the whole plain pattern.
        // If the plain pattern were tested first, it would match the pumpkin and tuff of a cloaked
        // stack and leave the wool behind, giving a golem with no cloak.
        BlockPattern.BlockPatternMatch patternMatch = getOrCreateClothedTuffGolem().m_61184_(level, pos);
        if (patternMatch != null) {
            // Row 2 is the bottom row, W. The wool state is read before removePatternBlocks clears
            // the stack, because afterwards that position no longer holds the wool.
            BlockState woolBlock = level.m_8055_(patternMatch.m_61229_(0, 2, 0).m_61176_());

            removePatternBlocks(level, patternMatch);
            // The golem stands on the bottom row's position, centred in x and z and raised 0.05
            // above the block's base.
            BlockPos blockpos = patternMatch.m_61229_(0, 2, 0).m_61176_();
            TuffGolem tuffGolem = EntityTypeInit.TUFF_GOLEM.get().m_20615_(level);

            tuffGolem.m_7678_(blockpos.m_123341_() + 0.5D, blockpos.m_123342_() + 0.05D,
                    blockpos.m_123343_() + 0.5D, 0.0F, 0.0F);

            // Worked example: a placer with yaw 250 gives 250 - 180 = 70, then (70 + 22.5) / 45 ≈
            // 2.06, floored to 2, times 45 = 90 degrees. Adding 22.5 before flooring makes the
            // floor round to the nearest multiple of 45.
            if (placingEntity != null) {
                // Snap the golem's facing to the nearest 45 degrees, turned toward the placer
                float desiredAngle = Mth
                        .m_14143_((Mth.m_14177_(placingEntity.m_146908_() - 180.0F) + 22.5F) / 45.0F) * 45.0F;
                tuffGolem.m_146922_(desiredAngle);
                tuffGolem.m_5616_(desiredAngle);
                tuffGolem.m_5618_(desiredAngle);
            }
            tuffGolem.setHasCloak(true);
            // The cloak colour is taken from the wool block's registry id by
            // dyeColourForWoolBlock.
            tuffGolem.setCloakColour(dyeColourForWoolBlock(woolBlock.m_60734_()));

            // The golem is added to the level only after its position, rotation and cloak have
            // been set.
            level.m_7967_(tuffGolem);

            // Each ServerPlayer inside the golem's bounding box, grown by 5 in every direction,
            // gets the trigger fired with this golem.
            for (ServerPlayer serverplayer : level.m_45976_(ServerPlayer.class,
                    tuffGolem.m_20191_().m_82400_(5.0D))) {
                CriteriaTriggers.f_10580_.m_68256_(serverplayer, tuffGolem);
            }

            // Runs after the golem is added, over the same positions that removePatternBlocks
            // cleared.
            updatePatternBlocks(level, patternMatch);
        } else {
            // Reached only when no cloaked stack matched. The plain pattern has two rows, so row 1
            // is the tuff at the bottom.
            patternMatch = getOrCreateTuffGolem().m_61184_(level, pos);
            if (patternMatch != null) {
                removePatternBlocks(level, patternMatch);
                BlockPos blockpos = patternMatch.m_61229_(0, 1, 0).m_61176_();
                TuffGolem tuffGolem = EntityTypeInit.TUFF_GOLEM.get().m_20615_(level);

                tuffGolem.m_7678_(blockpos.m_123341_() + 0.5D, blockpos.m_123342_() + 0.05D,
                        blockpos.m_123343_() + 0.5D, 0.0F, 0.0F);

                if (placingEntity != null) {
                    float desiredAngle = Mth
                            .m_14143_((Mth.m_14177_(placingEntity.m_146908_() - 180.0F) + 22.5F) / 45.0F) * 45.0F;
                    tuffGolem.m_146922_(desiredAngle);
                    tuffGolem.m_5616_(desiredAngle);
                    tuffGolem.m_5618_(desiredAngle);
                }
                // Plain golems get no cloak colour; only the cloaked branch sets one.
                tuffGolem.setHasCloak(false);
                level.m_7967_(tuffGolem);

                for (ServerPlayer serverplayer : level.m_45976_(ServerPlayer.class,
                        tuffGolem.m_20191_().m_82400_(5.0D))) {
                    CriteriaTriggers.f_10580_.m_68256_(serverplayer, tuffGolem);
                }

                updatePatternBlocks(level, patternMatch);
            }
        }
    }

    /**
     * Walks every width-by-height cell of the match at depth 0, which covers either pattern
     * because both are one block deep. Each cell is replaced with the default state of
     * Blocks.f_50016_ using flag 2, and level event 2001 is raised with the id of the state the
     * match recorded there.
     */
    private static void removePatternBlocks(Level level, BlockPattern.BlockPatternMatch pattern) {
        for (int x = 0; x < pattern.m_155970_(); ++x) {
            for (int y = 0; y < pattern.m_155971_(); ++y) {
                BlockInWorld block = pattern.m_61229_(x, y, 0);
                level.m_7731_(block.m_61176_(), Blocks.f_50016_.m_49966_(), 2);
                level.m_46796_(2001, block.m_61176_(), Block.m_49956_(block.m_61168_()));
            }
        }
    }

    /**
     * Second pass over the same cells. Each position is handed to level.m_6289_ with
     * Blocks.f_50016_, but only after all cells have been replaced and the golem spawned.
     */
    private static void updatePatternBlocks(Level level, BlockPattern.BlockPatternMatch pattern) {
        for (int x = 0; x < pattern.m_155970_(); ++x) {
            for (int y = 0; y < pattern.m_155971_(); ++y) {
                BlockInWorld block = pattern.m_61229_(x, y, 0);
                level.m_6289_(block.m_61176_(), Blocks.f_50016_);
            }
        }
    }

    /**
     * One column: a pumpkin-tagged block on top of tuff.
     */
    private static BlockPattern getOrCreateTuffGolem() {
        // Built on the first call and reused afterwards. The strings list rows top to bottom, so
        // the pumpkin sits above the tuff.
        if (tuffGolemPattern == null) {
            tuffGolemPattern = BlockPatternBuilder.m_61243_()
                    .m_61247_("^", "#")
                    .m_61244_('^', BlockInWorld.m_61169_(CreateGolemsEvent.PUMPKINS_PREDICATE))
                    .m_61244_('#', BlockInWorld.m_61169_(BlockStatePredicate.m_61287_(Blocks.f_152496_)))
                    .m_61249_();
        }
        return tuffGolemPattern;
    }

    private static BlockPattern getOrCreateClothedTuffGolem() {
        // Three rows, top to bottom: pumpkin, tuff, then a wool-tagged block at the base.
        if (clothedTuffGolemPattern == null) {
            clothedTuffGolemPattern = BlockPatternBuilder.m_61243_()
                    .m_61247_("^", "#", "W")
                    .m_61244_('^', BlockInWorld.m_61169_(CreateGolemsEvent.PUMPKINS_PREDICATE))
                    .m_61244_('#', BlockInWorld.m_61169_(BlockStatePredicate.m_61287_(Blocks.f_152496_)))
                    .m_61244_('W', BlockInWorld.m_61169_(WOOL_PREDICATE))
                    .m_61249_();
        }
        return clothedTuffGolemPattern;
    }

    // Matches the colour name in the wool block's registry id, falling back to red
    public static DyeColor dyeColourForWoolBlock(Block woolBlock) {
        // Red is returned when no colour name follows a colon anywhere in the id.
        DyeColor colour = DyeColor.RED;
        for (DyeColor dyeColour : DyeColor.values()) {
            // The loop does not break, so when several names match, the last in DyeColor order
            // wins. The leading colon ties the match to the start of the id's path, so an id whose
            // path begins with light_blue is not taken for blue.
            if (ForgeRegistries.BLOCKS.getKey(woolBlock).toString().contains(":" + dyeColour.m_41065_())) {
                colour = dyeColour;
            }
        }
        return colour;
    }
}
