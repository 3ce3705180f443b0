// Stand-in for Minecraft's loot context parameter sets that the mod names.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81411_ = new LootContextParamSet();
    public static final LootContextParamSet f_81416_ = new LootContextParamSet();
}
