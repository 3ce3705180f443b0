// Stand-in for the older Minecraft's translated text; with no language loaded it reads as its key.
package net.minecraft.util.text;

public class TranslationTextComponent extends StringTextComponent {
    private final String key;

    public TranslationTextComponent(String key) {
        super(key);
        this.key = key;
    }

    @Override public IFormattableTextComponent func_230531_f_() { return copyInto(new TranslationTextComponent(key)); }
}
