// Stand-in for SpongePowered Mixin's target annotation; nothing is woven here (see ServerLevel, Wolf, SplashManager).
package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Mixin {
    Class<?>[] value();
}
