// Stand-in for SpongePowered Mixin's marker that lets an accessor set a final field.
package org.spongepowered.asm.mixin;

public @interface Mutable {
}
