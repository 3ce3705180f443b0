/*
 * Registers the codec for SnifferEggsAdditionModifier. During data generation it also writes two
 * global loot modifier entries that apply that modifier to the big and small underwater ruin chest
 * loot tables. Registering the codec under sniffer_eggs is what lets Forge read those generated
 * entries back when the game runs.
 */
package com.raldalix.whatareyouvotingfor.init;

import com.raldalix.whatareyouvotingfor.loot_modifiers.SnifferEggsAdditionModifier;
import com.mojang.serialization.Codec;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "whatareyouvotingfor", bus = Mod.EventBusSubscriber.Bus.MOD)
public class GlobalLootModifierInit {

    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "whatareyouvotingfor");

    /**
     * Never read; its register call in the static initializer is its only effect. That call runs
     * after GLOBAL_LOOT_MODIFIERS is set because this field is declared below it.
     */
    private static final RegistryObject<Codec<SnifferEggsAdditionModifier>> SNIFFER_EGGS = GLOBAL_LOOT_MODIFIERS.register("sniffer_eggs", SnifferEggsAdditionModifier.CODEC);

    @SubscribeEvent
    public static void runData(GatherDataEvent event) {
        // The provider is added together with event.includeServer(), which ties it to server data
        // generation.
        event.getGenerator().m_236039_(event.includeServer(), new DataProvider(event.getGenerator(), "whatareyouvotingfor"));
    }

    private static class DataProvider extends GlobalLootModifierProvider {

        public DataProvider(DataGenerator gen, String modid) {
            super(gen, modid);
        }

        @Override
        protected void start() {
            // Each entry has one condition, a loot table id match, so the modifier fires only on
            // that chest table. The 0 and the sniffer egg item are passed unchanged to the
            // modifier's constructor.
            add("sniffer_eggs_in_big_ocean_ruins", new SnifferEggsAdditionModifier(new LootItemCondition[]{
                    LootTableIdCondition.builder(new ResourceLocation("chests/underwater_ruin_big")).m_6409_()}, 0, ItemInit.SNIFFER_EGG.get()));
            add("sniffer_eggs_in_small_ocean_ruins", new SnifferEggsAdditionModifier(new LootItemCondition[]{
                    LootTableIdCondition.builder(new ResourceLocation("chests/underwater_ruin_small")).m_6409_()}, 0, ItemInit.SNIFFER_EGG.get()));
        }
    }
}
