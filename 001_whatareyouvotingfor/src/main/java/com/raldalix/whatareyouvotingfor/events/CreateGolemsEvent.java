package com.raldalix.whatareyouvotingfor.events;

import com.raldalix.whatareyouvotingfor.entities.CopperGolemEntity;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge event bus for this mod id, so the static handlers below run without
 * manual registration.
 */
@Mod.EventBusSubscriber(modid = "whatareyouvotingfor")
public class CreateGolemsEvent {

    // A lightning rod placed on a carved pumpkin on top of a copper block turns the stack into a copper golem,
    // oxidized to match the copper block's stage.
    @SubscribeEvent
    public static void onBiomeLoad(final BlockEvent.EntityPlaceEvent event)
    {
        // Runs only on the server side and only when a placing entity exists; the golem is spawned
        // into a ServerWorld, so a client-side pass must never reach the cast.
        if(event.getEntity() != null && !event.getEntity().field_70170_p.field_72995_K && !event.getEntity().func_213453_ef()) {
            // The rod and copper blocks are looked up by id from another mod; without it loaded
            // the lookups give nothing to match, so the whole check is skipped.
            if (ModList.get().isLoaded("cavesandcliffs")) {
                if (event.getPlacedBlock().func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "lightning_rod"))) {
                    // The layout is fixed: rod at the placed position, carved pumpkin one below,
                    // copper block two below. Only a rod placed last completes the stack.
                    if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b()).func_177230_c() == Blocks.field_196625_cS) {
                        if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b().func_177977_b()).func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "copper_block"))) {
                            // All three blocks are removed without drops before the golem appears,
                            // so the materials are consumed rather than returned.
                            event.getEntity().field_70170_p.func_175655_b(event.getPos(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b().func_177977_b(), false);
                            CopperGolemEntity vexentity = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(event.getEntity().field_70170_p);
                            // The golem stands where the pumpkin was, one block below the rod,
                            // facing yaw 0 and pitch 0.
                            vexentity.func_174828_a(event.getPos().func_177977_b(), 0.0F, 0.0F);
                            ((ServerWorld) event.getEntity().field_70170_p).func_242417_l(vexentity);
                        }
                    }
                }
            }

        }

        // Same pattern as above for exposed copper; the four blocks differ only in the copper id
        // and the oxidization stage given to the golem.
        if(event.getEntity() != null && !event.getEntity().field_70170_p.field_72995_K && !event.getEntity().func_213453_ef()) {
            if (ModList.get().isLoaded("cavesandcliffs")) {
                if (event.getPlacedBlock().func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "lightning_rod"))) {
                    if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b()).func_177230_c() == Blocks.field_196625_cS) {
                        if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b().func_177977_b()).func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "exposed_copper"))) {
                            event.getEntity().field_70170_p.func_175655_b(event.getPos(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b().func_177977_b(), false);
                            CopperGolemEntity vexentity = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(event.getEntity().field_70170_p);
                            // Stage 1 matches exposed copper; the plain copper block leaves the
                            // golem at its default stage.
                            vexentity.setOxidization(1);
                            vexentity.func_174828_a(event.getPos().func_177977_b(), 0.0F, 0.0F);
                            ((ServerWorld) event.getEntity().field_70170_p).func_242417_l(vexentity);
                        }
                    }
                }
            }

        }
        // Weathered copper variant.
        if(event.getEntity() != null && !event.getEntity().field_70170_p.field_72995_K && !event.getEntity().func_213453_ef()) {
            if (ModList.get().isLoaded("cavesandcliffs")) {
                if (event.getPlacedBlock().func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "lightning_rod"))) {
                    if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b()).func_177230_c() == Blocks.field_196625_cS) {
                        if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b().func_177977_b()).func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "weathered_copper"))) {
                            event.getEntity().field_70170_p.func_175655_b(event.getPos(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b().func_177977_b(), false);
                            CopperGolemEntity vexentity = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(event.getEntity().field_70170_p);
                            vexentity.func_174828_a(event.getPos().func_177977_b(), 0.0F, 0.0F);
                            // Stage 2 matches weathered copper. Here it is set after positioning
                            // rather than before, which only matters if positioning reads the
                            // stage.
                            vexentity.setOxidization(2);
                            ((ServerWorld) event.getEntity().field_70170_p).func_242417_l(vexentity);
                        }
                    }
                }
            }

        }
        // Oxidized copper variant, the last stage.
        if(event.getEntity() != null && !event.getEntity().field_70170_p.field_72995_K && !event.getEntity().func_213453_ef()) {
            if (ModList.get().isLoaded("cavesandcliffs")) {
                if (event.getPlacedBlock().func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "lightning_rod"))) {
                    if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b()).func_177230_c() == Blocks.field_196625_cS) {
                        if (event.getEntity().field_70170_p.func_180495_p(event.getPos().func_177977_b().func_177977_b()).func_177230_c() == ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "oxidized_copper"))) {
                            event.getEntity().field_70170_p.func_175655_b(event.getPos(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b(), false);
                            event.getEntity().field_70170_p.func_175655_b(event.getPos().func_177977_b().func_177977_b(), false);
                            CopperGolemEntity vexentity = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(event.getEntity().field_70170_p);
                            vexentity.func_174828_a(event.getPos().func_177977_b(), 0.0F, 0.0F);
                            // Stage 3 matches fully oxidized copper.
                            vexentity.setOxidization(3);
                            ((ServerWorld) event.getEntity().field_70170_p).func_242417_l(vexentity);
                        }
                    }
                }
            }

        }
    }

}
