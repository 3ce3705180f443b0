// Stand-in for Minecraft's text component; only passed through here.
package net.minecraft.network.chat;

public interface Component {
}
