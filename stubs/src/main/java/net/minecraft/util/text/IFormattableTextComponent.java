// Stand-in for the older Minecraft's mutable text component.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_230530_a_(Style style);
    IFormattableTextComponent func_230529_a_(ITextComponent sibling);
}
