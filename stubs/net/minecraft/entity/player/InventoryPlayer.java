// Stand-in for Minecraft 1.7.10's InventoryPlayer: 36 slots, the current item, adding a stack.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {

	public ItemStack[] field_70462_a = new ItemStack[36];
	public int field_70461_c;

	public ItemStack func_70448_g() {
		return field_70462_a[field_70461_c];
	}

	// Merges into a stack of the same item, damage and tag, else takes the first empty slot.
	public boolean func_70441_a(ItemStack stack) {
		for (ItemStack s : field_70462_a) {
			if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77960_j() == stack.func_77960_j()
					&& (s.func_77978_p() == null ? stack.func_77978_p() == null : s.func_77978_p().equals(stack.func_77978_p()))) {
				// Grows past the stack limit, unlike Minecraft, which caps it.
				s.field_77994_a += stack.field_77994_a;
				return true;
			}
		}
		for (int i = 0; i < field_70462_a.length; i++) {
			if (field_70462_a[i] == null) {
				field_70462_a[i] = stack;
				return true;
			}
		}
		return false;
	}
}
