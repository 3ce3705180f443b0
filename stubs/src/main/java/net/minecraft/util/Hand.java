// Stand-in for the older Minecraft's hands.
package net.minecraft.util;

public enum Hand { MAIN_HAND, OFF_HAND }
