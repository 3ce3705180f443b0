// Stand-in for the older Minecraft's text component: a style, siblings and a copy.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent extends net.minecraft.network.chat.Component {
    Style func_150256_b();
    List<ITextComponent> func_150253_a();
    IFormattableTextComponent func_230531_f_();
    String getString();
}
