// Stand-in for Minecraft 1.7.10's EntityPlayer. "aim" stands in for the game's crosshair: the part
// the player looks at, set by the caller and read by the RayTracer stand-in.
package net.minecraft.entity.player;

import codechicken.multipart.TMultiPart;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {

	public InventoryPlayer field_71071_by = new InventoryPlayer();
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public TMultiPart aim;

	public EntityPlayer(World world) {
		super(world);
	}

	public ItemStack func_70694_bm() {
		return field_71071_by.func_70448_g();
	}
}
