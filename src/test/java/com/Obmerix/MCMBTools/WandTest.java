/*
 * Checks the wand end to end. The mod is loaded once per class, and each test gets a new World, a
 * creative player holding a fresh wand stack in slot 0, and the wand's static limits reset. Tests
 * lay pieces with put, click through rightClick or post interaction events to the bus, and pass
 * ticks with idle. They then read the world back with has, which looks for one piece by class,
 * slot and size, and with pieces, which counts every part in every tile. Several tests call
 * idle(7) between clicks to end one selection before the next begins.
 */
package com.Obmerix.MCMBTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import codechicken.lib.vec.BlockCoord;
import codechicken.microblock.CornerMicroblock;
import codechicken.microblock.EdgeMicroblock;
import codechicken.microblock.FaceMicroClass;
import codechicken.microblock.FaceMicroblock;
import codechicken.microblock.HollowMicroblock;
import codechicken.microblock.MicroRecipe;
import codechicken.microblock.Microblock;
import codechicken.microblock.PostMicroblock;
import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;

import com.Obmerix.MCMBTools.MBPlacement.PlacementUtility;
import com.Obmerix.MCMBTools.items.ItemMCMBUltimateWand;
import com.Obmerix.MCMBTools.reference.Default;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class WandTest {

	/**
	 * Static because loadMod fills it once per class, and the registry hands every test the same
	 * item.
	 */
	private static Item wand;
	private World world;
	private EntityPlayer player;
	private ItemStack stack;

	@BeforeClass
	public static void loadMod() {
		// Runs only once because each preInit registers another EventHandler and EventBus.post
		// calls every one, so a second load would make one left-click harvest twice.
		new MCMBTools().preInit(new FMLPreInitializationEvent());
		wand = GameRegistry.findItem("mcmbtools", "MCMBUltimateWand");
	}

	@Before
	public void setUp() {
		// The limits and the autocrafting switch are static on the wand class, so without this
		// reset a value set by one test would carry into later tests.
		ItemMCMBUltimateWand.maxWall = Default.MAX_WALL;
		ItemMCMBUltimateWand.maxExpand = Default.MAX_EXPAND;
		ItemMCMBUltimateWand.isAutocrafting = false;
		world = new World();
		player = new EntityPlayer(world);
		// Creative mode makes place skip pay; the survival tests turn it off themselves.
		player.field_71075_bZ.field_75098_d = true;
		stack = new ItemStack(wand, 1, 0);
		// Slot 0 is the held slot until a test changes field_70461_c, as the last test does.
		player.field_71071_by.field_70462_a[0] = stack;
	}

	/**
	 * Adds through addPart directly, without canPlacePart, so a test can lay pieces that the wand
	 * would refuse.
	 */
	private Microblock put(Microblock piece, int size, int slot, int x, int y, int z) {
		piece.setShape(size, slot);
		TileMultipart.addPart(world, new BlockCoord(x, y, z), piece);
		return piece;
	}

	// a right-click on the aimed piece's side, as the game makes it
	private void rightClick(Microblock aim, int x, int y, int z, int side) {
		// retraceBlock looks this part up in the clicked block's part list; null, or a part of
		// another block, gives no hit.
		player.aim = aim;
		// The second call is made only when the first returns false, so a click the first call
		// takes never also reaches the second.
		if (!wand.func_77648_a(stack, player, world, x, y, z, side, 0.5f, 0.5f, 0.5f)) {
			wand.func_77659_a(stack, world, player);
		}
	}

	private void post(PlayerInteractEvent.Action action, Microblock aim, int x, int y, int z) {
		player.aim = aim;
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, action, x, y, z, 1, world));
	}

	private void idle(int ticks) {
		for (int i = 0; i < ticks; i++) {
			wand.func_77663_a(stack, world, player, 0, true);
		}
	}

	private boolean has(int x, int y, int z, Class<?> type, int slot, int size) {
		TileMultipart tile = TileMultipart.getTile(world, new BlockCoord(x, y, z));
		if (tile != null) {
			for (TMultiPart part : tile.jPartList()) {
				// Material is not compared, and PostMicroblock is not an EdgeMicroblock, so a post
				// never matches the edge class.
				if (type.isInstance(part) && ((Microblock) part).getShape() == slot && ((Microblock) part).getSize() == size) {
					return true;
				}
			}
		}
		return false;
	}

	private int pieces() {
		int n = 0;
		// remPart drops a tile once it is empty, so only tiles that still hold parts are counted.
		for (TileMultipart tile : world.tiles.values()) {
			n += tile.jPartList().size();
		}
		return n;
	}

	@Test
	public void rightClickSelectsAPieceAndBuildsInFrontOfIt() {
		Microblock cover = put(new FaceMicroblock(5), 2, 0, 0, 0, 0);
		// Side 1 is the top, so the copy lands one block up at (0,1,0) and keeps slot 0, size 2
		// and material 5.
		rightClick(cover, 0, 0, 0, 1);
		assertTrue(has(0, 1, 0, FaceMicroblock.class, 0, 2));
		assertEquals(5, ((Microblock) TileMultipart.getTile(world, new BlockCoord(0, 1, 0)).jPartList().get(0)).getMaterial());
		assertEquals(2, pieces());
	}

	@Test
	public void eachUseStacksOneMoreLayerFollowingTheLayerBehind() {
		// north covers at x = 0 to 2: clicked on top, the wall grows up as a line along x, and not
		// over a south cover at x = -1, a cover of another material at x = 3 or a gap at x = 4
		Microblock aim = put(new FaceMicroblock(1), 1, 2, 1, 0, 0);
		put(new FaceMicroblock(1), 1, 2, 0, 0, 0);
		put(new FaceMicroblock(1), 1, 2, 2, 0, 0);
		put(new FaceMicroblock(1), 1, 3, -1, 0, 0);
		put(new FaceMicroblock(7), 1, 2, 3, 0, 0);
		put(new FaceMicroblock(1), 1, 2, 5, 0, 0);
		rightClick(aim, 1, 0, 0, 1);
		// The second use follows the layer at y = 1 and builds the one at y = 2.
		rightClick(aim, 1, 0, 0, 1);
		for (int x = 0; x < 3; x++) {
			assertTrue(has(x, 1, 0, FaceMicroblock.class, 2, 1));
			assertTrue(has(x, 2, 0, FaceMicroblock.class, 2, 1));
		}
		// The 6 laid pieces plus two layers of 3: nothing grew over x = -1, 3 or 5.
		assertEquals(12, pieces());
	}

	@Test
	public void theSelectionEndsAfterMoreThanFiveTicksWithoutUse() {
		Microblock cover = put(new FaceMicroblock(1), 1, 0, 0, 0, 0);
		rightClick(cover, 0, 0, 0, 1);
		idle(6);
		wand.func_77659_a(stack, world, player);
		// After 6 ticks without use the wand still adds a layer, taking the count from 2 to 3.
		assertEquals(3, pieces());
		idle(7);
		wand.func_77659_a(stack, world, player);
		// After 7 idle ticks the use adds nothing, so the count stays at 3.
		assertEquals(3, pieces());
		// a new click selects again
		Microblock other = put(new FaceMicroblock(2), 1, 0, 5, 0, 0);
		rightClick(other, 5, 0, 0, 1);
		assertTrue(has(5, 1, 0, FaceMicroblock.class, 0, 1));
	}

	@Test
	public void aPlaneFillFollowsTheLayerBehindUpToMaxWall() {
		Microblock aim = put(new FaceMicroblock(1), 1, 0, 0, 0, 0);
		for (int x = 0; x < 3; x++) {
			for (int z = 0; z < 3; z++) {
				if (x + z > 0) {
					put(new FaceMicroblock(1), 1, 0, x, 0, z);
				}
			}
		}
		put(new FaceMicroblock(1), 1, 0, 5, 0, 0);
		rightClick(aim, 0, 0, 0, 1);
		// The 10 laid pieces plus 9 above the 3x3 grid; the lone cover at x = 5 touches no grid
		// piece and gets nothing.
		assertEquals(19, pieces());
		assertFalse(has(5, 1, 0, FaceMicroblock.class, 0, 1));
		ItemMCMBUltimateWand.maxWall = 4;
		wand.func_77659_a(stack, world, player);
		// With maxWall at 4 the next use places only 4 of the 9 it could, so the count goes from
		// 19 to 23.
		assertEquals(23, pieces());

		// north panels clicked on their big face fill their own plane, along x and y
		Microblock face = put(new FaceMicroblock(2), 1, 2, 10, 0, 0);
		Microblock hollow = put(new HollowMicroblock(2), 1, 2, 20, 0, 0);
		for (int i = 1; i < 4; i++) {
			// i = 1, 2 and 3 give offsets (1,0), (0,1) and (1,1), which with the first piece make
			// a 2x2 square in the north slot.
			put(new FaceMicroblock(2), 1, 2, 10 + i % 2, i / 2, 0);
			put(new HollowMicroblock(2), 1, 2, 20 + i % 2, i / 2, 0);
		}
		// Ends the running selection, so the next right-click starts a new one.
		idle(7);
		rightClick(face, 10, 0, 0, 3);
		idle(7);
		rightClick(hollow, 20, 0, 0, 2);
		// The 31 pieces so far plus a layer of 4 per square: side 3 is +z, so the face layer sits
		// at z = 1, and side 2 is -z, so the hollow layer sits at z = -1.
		assertEquals(39, pieces());
		assertTrue(has(11, 1, 1, FaceMicroblock.class, 2, 1) && has(21, 1, -1, HollowMicroblock.class, 2, 1));
	}

	@Test
	public void theSelectionEndsAfterMaxExpandLayersOrWhenTheCentreIsTaken() {
		ItemMCMBUltimateWand.maxExpand = 2;
		Microblock cover = put(new FaceMicroblock(1), 1, 0, 0, 0, 0);
		for (int i = 0; i < 3; i++) {
			rightClick(cover, 0, 0, 0, 1);
		}
		// The laid cover plus 2 layers; with maxExpand at 2 the third click adds nothing.
		assertEquals(3, pieces());

		idle(7);
		Microblock other = put(new FaceMicroblock(1), 1, 0, 5, 0, 0);
		// Takes (5,1,0), where the first copy of other would go.
		Microblock blocker = put(new FaceMicroblock(9), 1, 0, 5, 1, 0);
		rightClick(other, 5, 0, 0, 1);
		blocker.tile().remPart(blocker);
		rightClick(other, 5, 0, 0, 1);
		// The 3 earlier pieces plus other: neither click added a piece, not even the second one
		// after the blocker was gone.
		assertEquals(4, pieces());
	}

	@Test
	public void cornersEdgesAndPostsLandDirectlyInFrontOfTheClickedFace() {
		// a half-block corner steps half a block: into the same block first, then the next
		Microblock corner = put(new CornerMicroblock(1), 4, 7, 0, 0, 0);
		rightClick(corner, 0, 0, 0, 5);
		// +x from slot 7, which has no bits set, sets the x bit 4 within the same block, giving 7
		// + 4 = 11.
		assertTrue(has(0, 0, 0, CornerMicroblock.class, 11, 4));
		rightClick(corner, 0, 0, 0, 5);
		// From slot 11 the next half step carries into x = 1 and clears that bit, giving slot 7
		// again.
		assertTrue(has(1, 0, 0, CornerMicroblock.class, 7, 4));

		idle(7);
		Microblock post = put(new PostMicroblock(1), 2, 0, 0, 5, 0);
		rightClick(post, 0, 5, 0, 1);
		// A post's slot is its axis: in place, side 1 gives 1 / 2 = 0, the laid post's axis.
		assertTrue(has(0, 6, 0, PostMicroblock.class, 0, 2));

		// a y edge low in z and x: +z flips its z bit, -x leaves for the block behind
		PlacementUtility.realCoord rc = PlacementUtility.getCoord(15, 0, 0, 0, 0, 3, 1);
		// y moves in whole blocks, 3 up. z uses the edge's bit 1, and half = 0 + 0 + 1 = 1 stays
		// in block 0 with the bit set, giving 15 + 1 = 16.
		assertEquals("0,3,0,16", rc.x + "," + rc.y + "," + rc.z + "," + rc.slot);
		rc = PlacementUtility.getCoord(15, 0, 0, 0, -1, 0, 0);
		// x uses bit 2: half = 0 + 0 - 1 = -1, floorDiv gives block -1, and the odd half sets the
		// bit, giving 15 + 2 = 17.
		assertEquals("-1,0,0,17", rc.x + "," + rc.y + "," + rc.z + "," + rc.slot);
		rc = PlacementUtility.getCoord(17, 0, 0, 0, 0, 0, -2);
		// Two half steps in z make one block: half = -2 gives block -1, the z bit stays clear and
		// slot 17 is kept.
		assertEquals("0,0,-1,17", rc.x + "," + rc.y + "," + rc.z + "," + rc.slot);
	}

	@Test
	public void aSurvivalPlayerPaysOnePieceAndCannotBuildWithoutOne() {
		player.field_71075_bZ.field_75098_d = false;
		ItemStack[] inventory = player.field_71071_by.field_70462_a;
		inventory[1] = MicroRecipe.create(1, FaceMicroClass.classID(), 1, 2);
		inventory[2] = MicroRecipe.create(1, FaceMicroClass.classID(), 1, 1);
		Microblock cover = put(new FaceMicroblock(1), 1, 0, 0, 0, 0);
		rightClick(cover, 0, 0, 0, 1);
		rightClick(cover, 0, 0, 0, 1);
		assertEquals(2, pieces());
		// Only slot 2's material-1 piece matches the cover, so the first click spends it and the
		// second finds none, leaving slot 1's material-2 piece alone.
		assertNull(inventory[2]);
		assertEquals(1, inventory[1].field_77994_a);
	}

	@Test
	public void autocraftingCutsAMissingPieceFromABiggerOne() {
		player.field_71075_bZ.field_75098_d = false;
		ItemMCMBUltimateWand.isAutocrafting = true;
		ItemStack[] inventory = player.field_71071_by.field_70462_a;
		inventory[1] = MicroRecipe.create(1, FaceMicroClass.classID(), 4, 1);
		Microblock cover = put(new FaceMicroblock(1), 1, 0, 0, 0, 0);
		rightClick(cover, 0, 0, 0, 1);
		assertTrue(has(0, 1, 0, FaceMicroblock.class, 0, 1));
		// the size-4 piece is cut in two, and one half again: a size 2 and a size 1 are left over
		assertEquals(2, MicroRecipe.microSize(inventory[1]));
		assertEquals(1, MicroRecipe.microSize(inventory[2]));
		assertNull(inventory[3]);
	}

	@Test
	public void unsupportedPiecesAndMissedClicksSelectNothing() {
		Microblock corner = put(new CornerMicroblock(1), 2, 7, 0, 0, 0);
		rightClick(corner, 0, 0, 0, 5);
		put(new FaceMicroblock(1), 1, 0, 3, 0, 0);
		// A null aim makes retraceBlock return null, as for a click that hits no piece.
		rightClick(null, 3, 0, 0, 1);
		Microblock edge = put(new EdgeMicroblock(1), 2, 15, 6, 0, 0);
		rightClick(edge, 6, 0, 0, 5);
		assertEquals(3, pieces());
	}

	@Test
	public void aLeftClickWithTheWandHarvestsTheAimedPiece() {
		// In survival, harvest adds the piece's drop to the inventory; a creative player would get
		// nothing.
		player.field_71075_bZ.field_75098_d = false;
		Microblock cover = put(new FaceMicroblock(3), 2, 0, 0, 0, 0);
		put(new FaceMicroblock(3), 2, 1, 0, 0, 0);
		post(PlayerInteractEvent.Action.LEFT_CLICK_BLOCK, cover, 0, 0, 0);
		assertEquals(1, pieces());
		assertTrue(has(0, 0, 0, FaceMicroblock.class, 1, 2));
		ItemStack drop = player.field_71071_by.field_70462_a[1];
		// The drop's damage is class << 8 | size, here 0 << 8 | 2 = 2 for a size-2 face.
		assertEquals(FaceMicroClass.classID() << 8 | 2, drop.func_77960_j());
		assertEquals(3, MicroRecipe.microMaterial(drop));
	}

	@Test
	public void aMissedLeftClickARightClickOrAnotherItemHarvestsNothing() {
		Microblock cover = put(new FaceMicroblock(1), 1, 0, 0, 0, 0);
		post(PlayerInteractEvent.Action.LEFT_CLICK_BLOCK, null, 0, 0, 0);
		post(PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, cover, 0, 0, 0);
		player.field_71071_by.field_70462_a[1] = MicroRecipe.create(1, FaceMicroClass.classID(), 1, 1);
		player.field_71071_by.field_70461_c = 1;
		// Slot 1 now holds the item in hand, a piece rather than the wand, so EventHandler's
		// instanceof check fails.
		post(PlayerInteractEvent.Action.LEFT_CLICK_BLOCK, cover, 0, 0, 0);
		assertEquals(1, pieces());
	}
}
