// Stand-in for the older Minecraft's text click action.
package net.minecraft.util.text.event;

public record ClickEvent(String value) {
}
