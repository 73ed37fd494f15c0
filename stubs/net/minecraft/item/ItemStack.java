// Stand-in for Minecraft 1.7.10's ItemStack: only what the mod calls.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {

	public int field_77994_a;
	private final Item item;
	private final int damage;
	private NBTTagCompound tag;

	/**
	 * Negative damage stays negative here, while Minecraft's ItemStack clamps it to 0.
	 */
	public ItemStack(Item item, int stackSize, int damage) {
		this.item = item;
		this.field_77994_a = stackSize;
		this.damage = damage;
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_77960_j() {
		return damage;
	}

	public NBTTagCompound func_77978_p() {
		return tag;
	}

	public void func_77982_d(NBTTagCompound tag) {
		this.tag = tag;
	}
}
