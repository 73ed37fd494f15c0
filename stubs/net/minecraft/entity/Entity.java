// Stand-in for Minecraft 1.7.10's Entity: its world only.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {

	public World field_70170_p;

	public Entity(World world) {
		this.field_70170_p = world;
	}
}
