// Stand-in for the older Minecraft's entity type; it is the later entity type, with the older names.
package net.minecraft.entity;

import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> extends net.minecraft.world.entity.EntityType<T> {
    @SuppressWarnings("unchecked")
    private EntityType(IFactory<T> factory, EntityClassification category, EntityDimensions size) {
        super((type, level) -> factory.create((EntityType<T>) type, (World) level), MobCategory.valueOf(category.name()), size);
    }

    public T func_200721_a(World world) { return m_20615_(world); }
    public ITextComponent func_212546_e() { return new TranslationTextComponent(Util.func_200697_a("entity", ForgeRegistries.ENTITY_TYPES.getKey(this))); }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification category;
        private EntityDimensions size = new EntityDimensions(0.6F, 1.8F);

        private Builder(IFactory<T> factory, EntityClassification category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification category) { return new Builder<>(factory, category); }

        public Builder<T> func_220321_a(float width, float height) {
            size = new EntityDimensions(width, height);
            return this;
        }

        /**
         * The id is ignored here, while Minecraft's builder checks it for data-fixer support when
         * building.
         */
        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, category, size); }
    }
}
