package com.Obmerix.MCMBTools.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class ItemMCMBT extends Item {

	/**
	 * Shared settings for every item built on this class.
	 */
	public ItemMCMBT() {
		super();
		// The selection lives in the stack's NBT, so the tool does not stack.
		func_77625_d(1);
		func_77637_a(CreativeTabs.field_78040_i);
	}
}
