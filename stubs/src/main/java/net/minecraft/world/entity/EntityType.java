// Stand-in for Minecraft's entity type: a factory, a category and a size; the vanilla types the mod meets are registered.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class EntityType<T> {
    public static final EntityType<Wolf> f_20499_ = register("wolf", Builder.m_20704_(Wolf::new, MobCategory.CREATURE).m_20699_(0.6F, 0.85F));

    static {
        register("bat", Builder.m_20704_(Bat::new, MobCategory.AMBIENT).m_20699_(0.5F, 0.9F));
        // Player, item, experience orb, arrow and lightning bolt types build nothing here, so
        // m_20615_ gives null for them; Minecraft gives every one of these but the player a real
        // factory.
        register("player", Builder.m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F));
        register("item", Builder.m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.25F, 0.25F));
        register("experience_orb", Builder.m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.5F, 0.5F));
        register("arrow", Builder.m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.5F, 0.5F));
        register("lightning_bolt", Builder.m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.0F, 0.0F));
        DefaultAttributes.put(byId("wolf"), Wolf.m_30425_().m_22265_());
        DefaultAttributes.put(byId("bat"), Mob.m_21552_().m_22265_());
        DefaultAttributes.put(byId("player"), Player.m_36340_().m_22265_());
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
    }

    private static <T> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    @SuppressWarnings("unchecked")
    public static <T> EntityType<T> byId(String id) { return (EntityType<T>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)); }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    /** Makes the entity at the block, runs its spawn setup when it is a mob, and adds it to the level. */
    public T m_20600_(ServerLevel level, CompoundTag tag, Component name, Player player, BlockPos pos, MobSpawnType type, boolean alignPosition, boolean invertY) {
        // The name, player, alignPosition and invertY arguments are ignored here, and the tag only
        // reaches spawn setup; Minecraft's version also sets the custom name, applies the tag's
        // entity data, offsets the height when aligning, and turns a mob's head and body to its
        // yaw.
        T created = m_20615_(level);
        if (!(created instanceof Entity entity)) return null;
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(pos), type, null, tag);
        level.m_7967_(entity);
        return created;
    }

    public EntityDimensions m_20680_() { return dimensions; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return ((ForgeRegistry) ForgeRegistries.ENTITY_TYPES).isIn(this, tag); }

    @Override public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }

    public interface EntityFactory<T> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = new EntityDimensions(width, height);
            return this;
        }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, dimensions); }
    }
}
