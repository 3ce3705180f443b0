// Stand-in for the older Minecraft's helper that makes translation keys from ids.
package net.minecraft.util;

public class Util {
    public static String func_200697_a(String type, net.minecraft.resources.ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
