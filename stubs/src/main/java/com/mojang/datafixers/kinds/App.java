// Stand-in for DataFixerUpper's higher-kinded marker type.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}
