/*
 * Checks that sniffer eggs reach ocean-ruin chest loot through the shipped loot modifiers, that
 * the modifier's chance and table condition act as intended, that the mod's splash lines come last
 * in the loaded splash list, and that a data run reproduces the shipped loot-modifier JSON. Three
 * helpers serve the tests. resource reads a classpath file as UTF-8 text. context builds a chest
 * loot context that names the table being rolled. eggs counts sniffer-egg stacks in a loot list.
 * Each test that needs a world takes its level from TestHost.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.init.ItemInit;
import com.raldalix.whatareyouvotingfor.loot_modifiers.SnifferEggsAdditionModifier;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Sniffer eggs in ocean-ruin loot, the mod's splash lines, and the data run that writes the loot modifiers. */
class LootAndDataTest {
    private static final String BIG_RUIN = "chests/underwater_ruin_big";

    /**
     * Reads the whole classpath resource into one string; if the path is missing,
     * getResourceAsStream gives null and the read fails with a NullPointerException instead of
     * returning empty text.
     */
    private static String resource(String path) throws IOException {
        try (InputStream in = LootAndDataTest.class.getClassLoader().getResourceAsStream(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static LootContext context(ServerLevel level, String table) {
        // The queried table id is set by hand because the modifier's LootTableIdCondition matches
        // on it; a context built without it would satisfy no table condition.
        LootContext context = new LootContext.Builder(level).m_78975_(LootContextParamSets.f_81411_);
        context.setQueriedLootTableId(new ResourceLocation(table));
        return context;
    }

    /**
     * Counts matching stacks, not items, so one stack of three eggs counts as 1.
     */
    private static long eggs(List<ItemStack> loot) { return loot.stream().filter(s -> s.m_150930_(ItemInit.SNIFFER_EGG.get())).count(); }

    @Test
    void underwaterRuinChestsHoldASnifferEggFromTheShippedModifiers() {
        ServerLevel level = TestHost.level();
        // Exactly two loaded modifiers are of this type, one for each ruin JSON that the data-run
        // test below expects.
        assertEquals(2, LootModifierManager.modifiers().stream().filter(m -> m instanceof SnifferEggsAdditionModifier).count());
        // Rolls each real table through the server's loot tables: both underwater ruin tables must
        // yield one egg stack and the dungeon table none, which shows the modifiers are keyed to
        // those tables only.
        for (String table : List.of(BIG_RUIN, "chests/underwater_ruin_small", "chests/simple_dungeon"))
            assertEquals(table.startsWith("chests/underwater") ? 1 : 0, eggs(level.m_7654_().m_129898_().m_79217_(new ResourceLocation(table))
                    .m_230922_(new LootContext.Builder(level).m_78975_(LootContextParamSets.f_81411_))), table);
    }

    @Test
    void modifierAddsItsItemEveryTimeAtChanceZeroAndOnceInChanceOtherwise() {
        ServerLevel level = TestHost.level();
        // One condition shared by all three modifiers below, so only a context naming the big ruin
        // table passes it.
        LootItemCondition[] bigRuin = {LootTableIdCondition.builder(new ResourceLocation(BIG_RUIN)).m_6409_()};
        SnifferEggsAdditionModifier always = new SnifferEggsAdditionModifier(bigRuin, 0, ItemInit.SNIFFER_EGG.get());
        SnifferEggsAdditionModifier oneInFour = new SnifferEggsAdditionModifier(bigRuin, 4, ItemInit.SNIFFER_EGG.get());
        ObjectArrayList<ItemStack> everyTime = new ObjectArrayList<>(), sometimes = new ObjectArrayList<>(), elsewhere = new ObjectArrayList<>();
        // 400 rounds: the chance-zero modifier must add an egg every time, the one-in-four
        // modifier about 100 times, and the dungeon context never.
        for (int i = 0; i < 400; i++) {
            always.apply(everyTime, context(level, BIG_RUIN));
            oneInFour.apply(sometimes, context(level, BIG_RUIN));
            always.apply(elsewhere, context(level, "chests/simple_dungeon"));
        }
        assertEquals(400, eggs(everyTime));
        // The window 40 to 200 around the expected 100 leaves room for randomness while still
        // separating one in four from always and never.
        assertTrue(eggs(sometimes) > 40 && eggs(sometimes) < 200, eggs(sometimes) + " eggs");
        assertEquals(0, eggs(elsewhere));
    }

    @Test
    void splashListEndsWithTheModsSplashLines() throws IOException {
        // Lines are trimmed so that trailing spaces or CR characters in the file don't break the
        // comparison with the loaded list.
        List<String> ours = resource("assets/whatareyouvotingfor/texts/whatareyouvotingfor_splashes.txt").lines().map(String::trim).toList();
        List<String> splashes = new SplashManager().load(Minecraft.m_91087_().m_91098_());
        assertFalse(ours.isEmpty());
        // The mod's lines must make up the tail of the loaded list, in file order; a list of n
        // lines is compared against the last n entries.
        assertEquals(ours, splashes.subList(splashes.size() - ours.size(), splashes.size()));
    }

    @Test
    void dataRunWritesTheShippedLootModifiers(@TempDir Path out) throws IOException {
        // Writes the generated data into a fresh temporary directory, so each file read back comes
        // from this run alone.
        ModLoader.runData(out);
        for (String file : List.of("data/forge/loot_modifiers/global_loot_modifiers.json",
                "data/whatareyouvotingfor/loot_modifiers/sniffer_eggs_in_big_ocean_ruins.json",
                "data/whatareyouvotingfor/loot_modifiers/sniffer_eggs_in_small_ocean_ruins.json"))
            assertEquals(resource(file), Files.readString(out.resolve(file)), file);
    }
}
