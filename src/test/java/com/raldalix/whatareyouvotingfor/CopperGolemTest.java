/*
 * Tests the copper golem and the copper button in OlderEra worlds. The nested CavesAndCliffs class
 * creates five plain blocks up front and registers them under the cavesandcliffs namespace only
 * when it is loaded as a mod. build stacks a base block, a carved pumpkin and a lightning rod at
 * one x, posts the rod's placement event and returns the golems at the pumpkin's spot. The other
 * tests set the oxidization stage directly and check scraping, lightning, speed, button pressing,
 * naming, saving and registration.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.entities.CopperGolemEntity;
import com.raldalix.whatareyouvotingfor.init.BlockInit;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.AbstractButtonBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The copper golem built from blocks, its stages and button pressing, and the copper button. */
class CopperGolemTest {
    /** The other mod the copper golem build needs, as its own jar would bring it; its blocks exist before it loads, so a world can hold them first. */
    static final class CavesAndCliffs {
        /**
         * LinkedHashMap keeps insertion order, so registration follows the order of the id list
         * below.
         */
        static final Map<String, Block> BLOCKS = new LinkedHashMap<>();

        static {
            // Built in a static block, so the blocks exist and can be placed in a world before the
            // mod loads; all five share one material.
            for (String id : List.of("lightning_rod", "copper_block", "exposed_copper", "weathered_copper", "oxidized_copper"))
                BLOCKS.put(id, new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)));
        }

        CavesAndCliffs() {
            // The suppliers return the existing objects, so the blocks that get registered are the
            // same instances placed before loading.
            DeferredRegister<net.minecraft.world.level.block.Block> register = DeferredRegister.create(ForgeRegistries.BLOCKS, "cavesandcliffs");
            BLOCKS.forEach((id, block) -> register.register(id, () -> block));
            register.register(FMLJavaModLoadingContext.get().getModEventBus());
        }
    }

    /** Stacks the block, a carved pumpkin and a lightning rod at x, posts the rod's placement and returns the golems on the pumpkin's spot. */
    private static List<CopperGolemEntity> build(ServerWorld world, PlayerEntity placer, int x, Block under) {
        // The rod sits at y 66, the pumpkin at 65 and the base block at 64.
        BlockPos rod = new BlockPos(x, 66, 0);
        world.func_180501_a(rod.func_177977_b().func_177977_b(), under.func_176223_P(), 3);
        world.func_180501_a(rod.func_177977_b(), Blocks.field_196625_cS.func_176223_P(), 3);
        world.func_180501_a(rod, CavesAndCliffs.BLOCKS.get("lightning_rod").func_176223_P(), 3);
        // The event is posted by hand once all three blocks are set, with placer as the entity
        // that placed the rod.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(world, rod, world.func_180495_p(rod), placer));
        // Golems are matched on the pumpkin's exact position, so golems built at other x values in
        // the same world are not counted.
        return world.entities().stream().filter(e -> e instanceof CopperGolemEntity && e.m_20183_().equals(rod.func_177977_b()))
                .map(e -> (CopperGolemEntity) e).toList();
    }

    private static boolean holds(World world, int x, int y, Block block) { return world.func_180495_p(new BlockPos(x, y, 0)).func_203425_a(block); }

    @Test
    void aRodPlacedOnAPumpkinOnCopperBuildsAGolemOfThatCoppersStage() {
        ServerWorld world = OlderEra.world();
        PlayerEntity placer = OlderEra.player(world, 0, 64, 5);
        Block copper = CavesAndCliffs.BLOCKS.get("copper_block");
        // Before cavesandcliffs loads, the same stack builds nothing and the rod stays in place.
        assertTrue(build(world, placer, 0, copper).isEmpty());
        assertTrue(holds(world, 0, 66, CavesAndCliffs.BLOCKS.get("lightning_rod")));

        ModLoader.loadMod("cavesandcliffs", CavesAndCliffs::new);
        List<String> coppers = List.of("copper_block", "exposed_copper", "weathered_copper", "oxidized_copper");
        // Stage builds go at x 4, 8, 12 and 16 with that stage's copper; each must give one golem
        // whose stage equals the list index, and every spot from y 64 to 66 must pass
        // func_196958_f.
        for (int stage = 0; stage < 4; stage++) {
            List<CopperGolemEntity> golems = build(world, placer, 4 + 4 * stage, CavesAndCliffs.BLOCKS.get(coppers.get(stage)));
            assertEquals(1, golems.size());
            assertEquals(stage, golems.get(0).getOxidization());
            for (int y = 64; y <= 66; y++) assertTrue(world.func_180495_p(new BlockPos(4 + 4 * stage, y, 0)).func_196958_f());
        }
        // A placer with m_20260_(true) at x 24, and a base that is not copper at x 28, each build
        // nothing, and their blocks stay where they were put.
        placer.m_20260_(true);
        assertTrue(build(world, placer, 24, copper).isEmpty());
        placer.m_20260_(false);
        assertTrue(build(world, placer, 28, Blocks.field_196586_al).isEmpty());
        assertTrue(holds(world, 24, 64, copper) && holds(world, 28, 65, Blocks.field_196625_cS));
    }

    private static double speed(CopperGolemEntity golem) { return golem.func_110148_a(Attributes.field_233821_d_).func_111125_b(); }

    @Test
    void anAxeScrapesOneStageLightningClearsThemAllAndSpeedFollowsTheStage() {
        ServerWorld world = OlderEra.world();
        CopperGolemEntity golem = OlderEra.add(world, EntityTypeInit.COPPER_GOLEM.get().func_200721_a(world), 0.5, 64, 0.5);
        PlayerEntity player = OlderEra.player(world, 2, 64, 0.5);
        // A fresh axe; its damage count shows that scraping costs one use and a refused use costs
        // none.
        ItemStack axe = new ItemStack(new AxeItem(new Item.Properties().func_200918_c(50)));
        // From stage 3, one axe use scrapes to 2 and costs 1 damage; lightning then resets the
        // golem to 0, where the axe passes and the damage stays at 1.
        golem.setOxidization(3);
        assertEquals(ActionResultType.SUCCESS, OlderEra.use(player, golem, axe));
        assertEquals(2, golem.getOxidization());
        assertEquals(1, axe.func_77952_i());
        golem.func_241841_a(world, new LightningBoltEntity(world));
        assertEquals(0, golem.getOxidization());
        assertEquals(ActionResultType.PASS, OlderEra.use(player, golem, axe));
        assertEquals(1, axe.func_77952_i());
        // Expected speeds for stages 0 to 3, with stage 3 at 0.0; the world ticks once after each
        // change before the speed is read.
        double[] speeds = {0.25, 0.2, 0.15, 0.0};
        for (int stage = 0; stage < 4; stage++) {
            golem.setOxidization(stage);
            world.tick();
            assertEquals(speeds[stage], speed(golem), 1e-6);
        }
    }

    @Test
    void walksToAnUnpressedCopperButtonAndPressesItAfterTheStagesWait() {
        // Press delays for stages 0, 1 and 2, five ticks apart; stage 3 has no entry because its
        // loop ends at the continue.
        int[] waits = {20, 25, 30};
        for (int stage = 0; stage < 4; stage++) {
            // Each stage gets a fresh world, so one golem's press cannot affect the next.
            ServerWorld world = OlderEra.world();
            BlockPos button = new BlockPos(8, 64, 0);
            world.func_180501_a(button, BlockInit.COPPER_BUTTON.get().func_176223_P(), 3);
            CopperGolemEntity golem = OlderEra.add(world, EntityTypeInit.COPPER_GOLEM.get().func_200721_a(world), 0.5, 64, 0.5);
            golem.setOxidization(stage);
            // Ticks up to 400 while func_75500_f() holds; for stages 0 to 2 the path target is
            // then compared with button.func_177984_a().
            for (int t = 0; t < 400 && golem.func_70661_as().func_75500_f(); t++) world.tick();
            if (stage == 3) {
                assertTrue(golem.func_70661_as().func_75500_f());
                continue;
            }
            assertEquals(button.func_177984_a(), golem.func_70661_as().path().target());
            // Moving the golem next to the button skips the walk, so the count covers only the
            // press delay.
            golem.m_6034_(7.5, 64, 0.5);
            // waited stays at -1 until the golem's press counter first reads above 0, then grows
            // by one each tick until the button's property reads true.
            int waited = -1;
            for (int t = 0; t < 400 && !world.func_180495_p(button).func_177229_b(AbstractButtonBlock.field_176584_b); t++) {
                world.tick();
                if (waited >= 0 || golem.getPressButtonTicks() > 0) waited++;
            }
            assertEquals(waits[stage], waited);
        }
    }

    @Test
    void theNameIsTheStagesKeyUnlessTheGolemIsNamed() {
        ServerWorld world = OlderEra.world();
        CopperGolemEntity golem = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(world);
        // Stage 0 uses the mod's own key; stages 1 to 3 use keys in the minecraft namespace.
        List<String> keys = List.of("entity.whatareyouvotingfor.copper_golem", "entity.minecraft.exposed_copper_golem",
                "entity.minecraft.weathered_copper_golem", "entity.minecraft.oxidized_copper_golem");
        for (int stage = 0; stage < 4; stage++) {
            golem.setOxidization(stage);
            assertEquals(keys.get(stage), golem.func_200200_C_().getString());
        }
        // The custom name carries a click event; the name text comes back as "Rusty", but the
        // returned style has no click event.
        golem.func_200203_b(new StringTextComponent("Rusty").func_230530_a_(Style.field_240709_b_.func_240715_a_(new ClickEvent("/kill"))));
        assertEquals("Rusty", golem.func_200200_C_().getString());
        assertNull(golem.func_200200_C_().func_150256_b().clickEvent());
    }

    @Test
    void theStageIsSavedAndStoredValuesOutOfRangeReadAsTheNearestStage() {
        ServerWorld world = OlderEra.world();
        CopperGolemEntity golem = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(world);
        golem.setOxidization(2);
        assertEquals(2, OlderEra.reload(golem, world).getOxidization());
        // Stored values out of range load as the nearest stage: 7 reads as 3 and -4 as 0.
        for (int[] stored : new int[][] {{7, 3}, {-4, 0}}) {
            // The saved tag of the stage-2 golem is rewritten under the key Oxidization, so only
            // that value differs from a real save.
            CompoundTag tag = golem.m_20240_(new CompoundTag());
            tag.m_128405_("Oxidization", stored[0]);
            CopperGolemEntity loaded = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(world);
            loaded.m_20258_(tag);
            assertEquals(stored[1], loaded.getOxidization());
        }
    }

    @Test
    void theCopperButtonAndItsItemAreRegisteredAndAPressPowersIt() {
        ServerWorld world = OlderEra.world();
        ResourceLocation id = new ResourceLocation(WhatAreYouVotingFor.MODID, "copper_button");
        // Block and item share the id copper_button, and the item places that same block.
        assertSame(BlockInit.COPPER_BUTTON.get(), ForgeRegistries.BLOCKS.getValue(id));
        assertSame(BlockInit.COPPER_BUTTON.get(), ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).func_179223_d());
        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_180501_a(pos, BlockInit.COPPER_BUTTON.get().func_176223_P(), 3);
        assertFalse(world.func_180495_p(pos).func_177229_b(AbstractButtonBlock.field_176584_b));
        ((AbstractButtonBlock) BlockInit.COPPER_BUTTON.get()).func_226910_d_(world.func_180495_p(pos), world, pos);
        assertTrue(world.func_180495_p(pos).func_177229_b(AbstractButtonBlock.field_176584_b));
    }
}
