// Stand-in for the older Minecraft's text components: literal text, and TranslationTextComponent for a key.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements IFormattableTextComponent {
    private final String text;
    private Style style = Style.field_240709_b_;
    private final List<ITextComponent> siblings = new ArrayList<>();

    public StringTextComponent(String text) { this.text = text; }

    public Style func_150256_b() { return style; }
    public List<ITextComponent> func_150253_a() { return siblings; }
    public IFormattableTextComponent func_230530_a_(Style style) { this.style = style; return this; }
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) { siblings.add(sibling); return this; }
    /**
     * Copies style and siblings too; Minecraft's method of this name makes a bare copy without
     * either.
     */
    public IFormattableTextComponent func_230531_f_() { return copyInto(new StringTextComponent(text)); }

    protected IFormattableTextComponent copyInto(StringTextComponent copy) {
        copy.style = style;
        siblings.forEach(s -> copy.siblings.add(s.func_230531_f_()));
        return copy;
    }

    public String getString() {
        StringBuilder s = new StringBuilder(text);
        siblings.forEach(c -> s.append(c.getString()));
        return s.toString();
    }
}
