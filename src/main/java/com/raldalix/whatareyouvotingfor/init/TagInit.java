/*
 * Defines the mod's tag keys for blocks, items and structures, all in the whatareyouvotingfor
 * namespace. The keys only name tags whose contents come from data files, and code such as
 * CreateGolemsEvent tests block states against them.
 */
package com.raldalix.whatareyouvotingfor.init;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.Structure;

public class TagInit {

    public static class Blocks {

        private static TagKey<Block> tag(String name) {
            // Builds a key only; the tag's members are loaded from data, so a tag with no data
            // file holds nothing and every check against it is false.
            return TagKey.m_203882_(Registry.f_122901_, new ResourceLocation("whatareyouvotingfor", name));
        }

        public static final TagKey<Block> SNIFFER_DIGS_IN = tag("sniffer_digs_in");
        public static final TagKey<Block> VALID_GOLEM_CREATION_PUMPKINS = tag("valid_golem_creation_pumpkins");

    }

    public static class Items {

        private static TagKey<Item> tag(String name) {
            return TagKey.m_203882_(Registry.f_122904_, new ResourceLocation("whatareyouvotingfor", name));
        }

        public static final TagKey<Item> SNIFFER_DIGS_UP = tag("sniffer_digs_up");

    }

    public static class Structures {

        private static TagKey<Structure> tag(String name) {
            // Same pattern as the block and item holders, keyed to Registry.f_235725_ for
            // Structure tags.
            return TagKey.m_203882_(Registry.f_235725_, new ResourceLocation("whatareyouvotingfor", name));
        }
        public static final TagKey<Structure> RASCAL_SPAWNS_IN = tag("rascal_spawns_in");

    }

}
