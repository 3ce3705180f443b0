/*
 * Static helpers used by the mod's entities: entity queries, shield disabling on axe hits, random
 * chances and sound pitch, distances and angle conversion, a team and tag check on whether
 * something may hurt a target, movement tests, enchantment tag lookups and a box-filling routine.
 * Every random value comes from the one shared Random field.
 */
package com.raldalix.whatareyouvotingfor.util;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class MiscUtils {
    /**
     * Public and mutable; maybeDisableShield, randomPercent and randomSoundPitch all draw from it.
     */
    public static Random random = new Random();
    public static final Predicate<Entity> ALIVE = (entity) -> {
        return entity.m_6084_();
    };


    /**
     * Returns every entity of the given class inside aabb, since the filter accepts all of them.
     */
    public static <T extends Entity> List<T> getNearbyNonLivingEntities(Class<T> clazz, Level level, Entity entity, AABB aabb) {
        return level.m_6443_(clazz, aabb, e -> true);
    }

    public static void maybeDisableShield(Mob entity, Player player, ItemStack axeStack, ItemStack shieldStack) {
        if (!axeStack.m_41619_() && !shieldStack.m_41619_() && axeStack.m_41720_() instanceof AxeItem && shieldStack.m_150930_(Items.f_42740_)) {
            // The base 25% chance rises by 5% per level the helper returns for the mob; level 2
            // gives 0.25 + 2 * 0.05 = 0.35.
            float chance = 0.25F + EnchantmentHelper.m_44926_(entity) * 0.05F;
            if (random.nextFloat() < chance) {
                // Shields go on a 100-tick cooldown, the player stops using the item, and entity
                // event 30 is broadcast, the same byte disableShield sends.
                player.m_36335_().m_41524_(Items.f_42740_, 100);
                player.m_5810_();
                entity.m_9236_().m_7605_(player, (byte)30);
            }
        }
    }

    public static boolean isHolding(LivingEntity entity, Item item) {
        return entity.m_21205_().m_41720_() == item || entity.m_21206_().m_41720_() == item;
    }

    public static void disableShield(LivingEntity entity, int ticks) {
        // Only players who are currently blocking are affected; the cooldown goes on whatever item
        // is in the hand they are using, not only on shields.
        if (entity instanceof Player && entity.m_21254_()) {
            ((Player)entity).m_36335_().m_41524_(entity.m_21120_(entity.m_7655_()).m_41720_(), ticks);
            entity.m_5810_();
            entity.m_9236_().m_7605_(entity, (byte)30);
        }
    }

    public static boolean randomPercent(int percent) {
        // nextInt(100) yields 0 to 99, so percent 30 passes for 30 of the 100 values; 0 or less
        // never passes, and 100 or more always does.
        int randomNumber = random.nextInt(100);
        return randomNumber < percent;
    }

    public static float distanceToBlockPos(Entity entity, BlockPos blockPos) {
        // Measured to the block's minimum corner, not its centre, with each difference cast to
        // float before squaring.
        float dx = (float)(entity.m_20185_() - blockPos.m_123341_());
        float dy = (float)(entity.m_20186_() - blockPos.m_123342_());
        float dz = (float)(entity.m_20189_() - blockPos.m_123343_());
        return Mth.m_14116_(dx * dx + dy * dy + dz * dz);
    }

    public static float distanceBetweenVecs(Vec3 vec1, Vec3 vec2) {
        float dx = (float)(vec1.f_82479_ - vec2.f_82479_);
        float dy = (float)(vec1.f_82480_ - vec2.f_82480_);
        float dz = (float)(vec1.f_82481_ - vec2.f_82481_);
        return Mth.m_14116_(dx * dx + dy * dy + dz * dz);
    }

    public static float radToDeg(float rad) {
        return rad * (180F / (float)Math.PI);
    }

    public static float degToRad(float deg) {
        return deg * (((float)Math.PI / 180F));
    }

    /**
     * A null creator always allows harm, and a mob creator may always hit its current target.
     * Otherwise a target in tag is spared when neither side has a team, and two entities whose
     * teams report alliance are spared. Anything else passes only if predicate is null or accepts
     * the creator.
     */
    public static boolean canHarmBasedOnTeamAndTag(TagKey<EntityType<?>> tag, Entity ownerMaybe, Entity target, Entity creator, Predicate<Entity> predicate) {
        Entity owner = creator != null ? creator : ownerMaybe;
        if(creator == null) {
            return true;
        }
        if(creator != null && creator instanceof Mob && ((Mob)creator).m_5448_() != null && ((Mob)creator).m_5448_() == target) {
            return true;
        }
        if (tag != null && target.m_6095_().m_204039_(tag) && owner.m_5647_() == null && target.m_5647_() == null) {
            return false;
        } else if (owner.m_5647_() != null && target.m_5647_() != null && owner.m_5647_().m_83536_(target.m_5647_())) {
            return false;
        } else {
            return creator != null && (predicate != null && predicate.test(creator) || predicate == null);
        }
    }

    public static float randomSoundPitch() {
        // The difference of two uniform draws lies between -1 and 1 and peaks at 0, so the pitch
        // spans 0.8 to 1.2 and clusters near 1.0.
        return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
    }


    public static boolean isMovingOnLand(Entity entity) {
        // Squared horizontal speed must exceed 1.0E-6, a speed above 0.001 per tick, while on the
        // ground and not in water.
        return entity.m_20096_() && entity.m_20184_().m_165925_() > 1.0E-6 && !entity.m_20072_();
    }

    public static boolean isMovingOnGround(Entity entity) {
        return entity.m_20096_() && entity.m_20184_().m_165925_() > 1.0E-6;
    }

    public static boolean isMovingHorizontally(Entity entity) {
        return entity.m_20184_().m_165925_() > 1.0E-6;
    }

    public static boolean enchantmentIs(Enchantment enchantment, TagKey<Enchantment> tag) {
        // The tag's members are copied into a new list on each call and compared by identity; an
        // empty tag gives false.
        List<Enchantment> enchantmentsList = ForgeRegistries.ENCHANTMENTS.tags().getTag(tag).stream().collect(Collectors.toList());
        for(Enchantment enchant : enchantmentsList) {
            if(enchantment == enchant) return true;
        }
        return false;
    }

    public static boolean enchantedWith(ItemStack stack, TagKey<Enchantment> tag) {
        List<Enchantment> enchantmentsList = ForgeRegistries.ENCHANTMENTS.tags().getTag(tag).stream().collect(Collectors.toList());
        for(Enchantment enchant : enchantmentsList) {
            // Returns true as soon as any enchantment in the tag has a level above zero on the
            // stack.
            if(stack.getEnchantmentLevel(enchant) > 0) return true;
        }
        return false;
    }

    public static void markBoundingBox(Level level, AABB box) {
        // Both corners are floored, and every position in the inclusive box is set to the same
        // default block state, replacing what was there.
        for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
            level.m_46597_(blockpos, Blocks.f_50504_.m_49966_());
        }
    }
}
