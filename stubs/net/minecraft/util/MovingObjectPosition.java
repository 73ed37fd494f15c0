// Stand-in for Minecraft 1.7.10's MovingObjectPosition: the index of what was hit.
package net.minecraft.util;

public class MovingObjectPosition {

	public int subHit;

	public MovingObjectPosition(int subHit) {
		this.subHit = subHit;
	}
}
