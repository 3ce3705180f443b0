// Stand-in for the older Minecraft's boolean block state property.
package net.minecraft.state.properties;

public class BooleanProperty extends net.minecraft.world.level.block.state.properties.BooleanProperty {
    public BooleanProperty(String name) { super(name); }
}
