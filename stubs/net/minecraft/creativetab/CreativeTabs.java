// Stand-in for Minecraft 1.7.10's CreativeTabs: the Tools tab only.
package net.minecraft.creativetab;

public class CreativeTabs {

	public static final CreativeTabs field_78040_i = new CreativeTabs();
}
