// Stand-in for Minecraft's wolf; its interaction first runs the mod's WolfMixin handler, as Mixin would weave it.
package net.minecraft.world.entity.animal;

import com.raldalix.whatareyouvotingfor.mixin.WolfMixin;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Wolf extends WolfMixin {
    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_30425_() {
        // Omits the attack damage that Minecraft's wolf attributes add.
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 8.0);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        CallbackInfoReturnable<InteractionResult> callback = new CallbackInfoReturnable<>("mobInteract", true);
        whatareyouvotingfor_handleWolfArmour(player, hand, callback);
        if (callback.isCancelled()) return callback.getReturnValue();
        return super.m_6071_(player, hand);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return (Wolf) m_6095_().m_20615_(level); }
}
