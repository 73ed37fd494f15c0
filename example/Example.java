// Plays the host's part, as Minecraft, FML and ForgeMultipart would: loads the mod, makes a world and a
// survival player, lays a row of covers, holds the wand's right-click on one of them,
// then left-clicks a piece.
import codechicken.lib.vec.BlockCoord;
import codechicken.microblock.FaceMicroClass;
import codechicken.microblock.FaceMicroblock;
import codechicken.microblock.MicroRecipe;
import codechicken.multipart.TileMultipart;

import com.Obmerix.MCMBTools.MCMBTools;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Example {

	public static void main(String[] args) {
		// Pre-init runs first so the wand is registered before findItem looks it up by name.
		new MCMBTools().preInit(new FMLPreInitializationEvent());
		World world = new World();
		EntityPlayer player = new EntityPlayer(world);
		ItemStack wand = new ItemStack(GameRegistry.findItem("mcmbtools", "MCMBUltimateWand"), 1, 0);
		player.field_71071_by.field_70462_a[0] = wand;
		// Nine size-1 covers of material 1 pay for the survival player's layers, three covers to a
		// layer.
		player.field_71071_by.field_70462_a[1] = MicroRecipe.create(9, FaceMicroClass.classID(), 1, 1);

		// a row of three size-1 covers against the north side (slot 2) of blocks x = 0 to 2
		for (int x = 0; x < 3; x++) {
			FaceMicroblock cover = new FaceMicroblock(1);
			cover.setShape(1, 2);
			TileMultipart.addPart(world, new BlockCoord(x, 0, 0), cover);
		}
		print("before", world);

		// aim at the middle cover's top (side 1) and hold the right-click: the game repeats it every 4 ticks
		player.aim = TileMultipart.getTile(world, new BlockCoord(1, 0, 0)).jPartList().get(0);
		for (int use = 1; use <= 4; use++) {
			// The block-use call goes first, and the plain right-click runs only when it returns
			// false.
			if (!wand.func_77973_b().func_77648_a(wand, player, world, 1, 0, 0, 1, 0.5f, 1f, 0.1f)) {
				wand.func_77973_b().func_77659_a(wand, world, player);
			}
			print("right-click " + use, world);
			// Four ticks between uses keep the selection alive, since it ends only after more than
			// five idle ticks.
			for (int tick = 0; tick < 4; tick++) {
				tick(player);
			}
		}

		// let go: the selection ends after more than 5 ticks without use
		int ticks = 0;
		while (wand.func_77978_p().func_74767_n("use")) {
			tick(player);
			ticks++;
		}
		System.out.println("let go: the selection ended " + ticks + " ticks later");

		// a left-click with the wand on the middle cover of the top layer harvests it
		player.aim = TileMultipart.getTile(world, new BlockCoord(1, 3, 0)).jPartList().get(0);
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.LEFT_CLICK_BLOCK, 1, 3, 0, 1, world));
		System.out.println("left-click on (1,3,0): that block holds " + (TileMultipart.getTile(world, new BlockCoord(1, 3, 0)) == null ? "no pieces" : "pieces")
				+ "; the player got " + player.field_71071_by.field_70462_a[1].field_77994_a + " cover back");
	}

	// every tick, the game updates each stack in the player's inventory
	private static void tick(EntityPlayer player) {
		// Slots 0 to 35, the main inventory.
		for (int slot = 0; slot < 36; slot++) {
			ItemStack s = player.field_71071_by.field_70462_a[slot];
			if (s != null) {
				// The last argument is true only for the slot whose index is in field_70461_c.
				s.func_77973_b().func_77663_a(s, player.field_70170_p, player, slot, slot == player.field_71071_by.field_70461_c);
			}
		}
	}

	private static void print(String when, World world) {
		StringBuilder out = new StringBuilder(when + ", blocks with pieces:");
		// A block is listed only while it holds a part, because removing the last part drops its
		// entry.
		for (BlockCoord pos : world.tiles.keySet()) {
			out.append(" (").append(pos.x).append(',').append(pos.y).append(',').append(pos.z).append(')');
		}
		System.out.println(out);
	}
}
