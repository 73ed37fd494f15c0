/*
 * Loads the mod: at pre-initialisation it builds the one wand item, registers it as
 * MCMBUltimateWand, where GameRegistry.findItem finds it, and puts an EventHandler on Forge's
 * event bus so that left-clicks reach the wand.
 */
package com.Obmerix.MCMBTools;

import com.Obmerix.MCMBTools.handler.EventHandler;
import com.Obmerix.MCMBTools.items.ItemMCMBUltimateWand;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraftforge.common.MinecraftForge;

@Mod(modid = "mcmbtools", name = "MCMBTools", version = "1.0", dependencies = "required-after:ForgeMicroblock")
public class MCMBTools {

	public static ItemMCMBUltimateWand wand;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		wand = new ItemMCMBUltimateWand();
		GameRegistry.registerItem(wand, "MCMBUltimateWand");
		MinecraftForge.EVENT_BUS.register(new EventHandler());
	}
}
