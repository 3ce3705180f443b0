// Stand-in for the older Minecraft's sound event; it is the later sound event type, under its older name.
package net.minecraft.util;

public class SoundEvent extends net.minecraft.sounds.SoundEvent {
    public SoundEvent(ResourceLocation location) { super(location); }
}
