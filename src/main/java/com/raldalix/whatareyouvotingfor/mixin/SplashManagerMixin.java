/*
 * Appends the mod's own splash lines to the list that the vanilla splash manager prepares, by
 * injecting at the return of prepare. The returned list is read, the lines of the mod's text
 * resource are trimmed, filtered and added to it, and that list is set back as the result.
 */
package com.raldalix.whatareyouvotingfor.mixin;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SplashManager.class)
public class SplashManagerMixin
{
    private ResourceLocation WHAT_ARE_YOU_VOTING_FOR_SPLASHES_LOCATION = new ResourceLocation("whatareyouvotingfor", "texts/whatareyouvotingfor_splashes.txt");
    
    /**
     * cancellable must be true for setReturnValue to be allowed on this callback.
     */
    @Inject(at = @At("RETURN"), method = "prepare", cancellable = true)
    protected void prepare(ResourceManager resourceManager, ProfilerFiller profiler, CallbackInfoReturnable<List<String>> callback)
    {
        List<String> endValue = callback.getReturnValue();

        // An IOException while opening or closing the reader skips the addition and leaves the
        // vanilla list unchanged.
        try
        {
            List<String> whatAreYouVotingForSplashes;
            try (BufferedReader bufferedreader = Minecraft.m_91087_().m_91098_().m_215597_(WHAT_ARE_YOU_VOTING_FOR_SPLASHES_LOCATION))
            {whatAreYouVotingForSplashes = bufferedreader.lines().map(String::trim).filter((line) -> line.hashCode() != 125780783).collect(Collectors.toList());}
            endValue.addAll(whatAreYouVotingForSplashes);
        }
        catch (IOException ioexception)
        {
        }

        // Sets back the same list object, which addAll already changed in place.
        callback.setReturnValue(endValue);
    }
}
