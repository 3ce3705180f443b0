/*
 * Hooks the start of Wolf's mobInteract so a player can put wolf armour on a wolf or take it off,
 * with the state kept in a WolfArmour capability. Setting a return value on the cancellable
 * callback ends mobInteract with SUCCESS. When neither case matches, the callback is left alone
 * and the vanilla interaction runs as usual. Nothing happens unless m_21830_(player) is true and
 * m_6162_() is false.
 */
package com.raldalix.whatareyouvotingfor.mixin;

import com.raldalix.whatareyouvotingfor.capabilities.WolfArmour;
import com.raldalix.whatareyouvotingfor.capabilities.WolfArmourProvider;
import com.raldalix.whatareyouvotingfor.init.ItemInit;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Wolf.class)
public abstract class WolfMixin extends TamableAnimal {
    /**
     * Java needs this constructor because the mixin class extends TamableAnimal, which is what
     * lets the body call inherited wolf methods through this.
     */
    protected WolfMixin(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(
            at = @At("HEAD"),
            method = "mobInteract",
            cancellable = true
    )
    protected void whatareyouvotingfor_handleWolfArmour(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> callback) {
        if(this.m_21830_(player) && !this.m_6162_()) {
            @NotNull final LazyOptional<WolfArmour> capability = this.getCapability(WolfArmourProvider.WOLF_ARMOUR);
            // Both checks must pass before any resolve().get() call below, since each later branch
            // dereferences the resolved value.
            if(capability.isPresent() && capability.resolve().get() != null) {
                // The attach branch is tested first. It needs no armour yet and a held stack that
                // m_150930_ matches against the WOLF_ARMOUR item.
                if(!capability.resolve().get().hasArmour() && player.m_21120_(hand).m_150930_(ItemInit.WOLF_ARMOUR.get())) {
                    // The flag is set before m_41774_(1) runs on the held stack, so the armour
                    // state changes even though the stack is then altered.
                    capability.resolve().get().setHasArmour(true);
                    player.m_21120_(hand).m_41774_(1);
                    player.m_6674_(hand);
                    this.m_216990_(SoundEvents.f_11680_);
                    callback.setReturnValue(InteractionResult.SUCCESS);
                } else if (player.m_6047_() && player.m_21120_(hand).m_41619_() && capability.resolve().get().hasArmour()) {
                    capability.resolve().get().setHasArmour(false);
                    // The hand gets a new stack holding one WOLF_ARMOUR item. No sound is played
                    // on this path, unlike the attach path.
                    player.m_21008_(hand, new ItemStack(ItemInit.WOLF_ARMOUR.get()));
                    player.m_6674_(hand);
                    callback.setReturnValue(InteractionResult.SUCCESS);
                }
            }
        }
    }
}
