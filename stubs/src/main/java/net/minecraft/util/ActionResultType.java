// Stand-in for the older Minecraft's interaction outcomes.
package net.minecraft.util;

public enum ActionResultType { SUCCESS, CONSUME, PASS, FAIL }
