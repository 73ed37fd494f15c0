package com.Obmerix.MCMBTools.handler;

import com.Obmerix.MCMBTools.items.ItemMCMBUltimateWand;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class EventHandler {

	// A left-click on a block with the wand held harvests the piece under the crosshair.
	@SubscribeEvent
	public void onPlayerInteract(PlayerInteractEvent event) {
		ItemStack heldItem = event.entityPlayer.func_70694_bm();
		// Only left-clicks on a block count; func_70694_bm gives null for an empty hand, so that
		// is checked before the item test.
		if (event.action == PlayerInteractEvent.Action.LEFT_CLICK_BLOCK && heldItem != null && heldItem.func_77973_b() instanceof ItemMCMBUltimateWand) {
			((ItemMCMBUltimateWand) heldItem.func_77973_b()).click(heldItem, event.entityPlayer, event.x, event.y, event.z);
		}
	}
}
