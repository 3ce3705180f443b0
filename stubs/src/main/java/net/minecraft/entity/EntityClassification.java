// Stand-in for the older Minecraft's mob categories.
package net.minecraft.entity;

public enum EntityClassification { MONSTER, CREATURE, AMBIENT, MISC }
