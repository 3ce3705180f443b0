// Stand-in for the older Forge's registry handle type that part 001 declares its entries as.
package net.minecraftforge.fml;

public abstract class RegistryObject<T> implements java.util.function.Supplier<T> {
}
