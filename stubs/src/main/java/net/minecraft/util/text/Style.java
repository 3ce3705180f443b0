// Stand-in for the older Minecraft's text style; only its click event is kept.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;

public record Style(ClickEvent clickEvent) {
    public static final Style field_240709_b_ = new Style(null);

    public Style func_240715_a_(ClickEvent event) { return new Style(event); }
}
