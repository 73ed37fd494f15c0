/*
 * Implements a wand item that copies a clicked microblock and repeats it outward, layer by layer,
 * in front of the clicked face. Using the wand on a multipart block stores the part's material,
 * size, slot, class, clicked side, position and the axes to spread along in the stack's NBT tag,
 * and sets the 'ok' and 'use' flags. Each later right-click reads that tag and places one more
 * layer along the side's normal through PlacementUtility. It then widens that layer in a line or
 * over a plane (the recursive analyse pass), capped by the shared static limits. The per-update
 * method clears the selection once the player stops right-clicking for a few updates.
 */
package com.Obmerix.MCMBTools.items;

import codechicken.lib.raytracer.RayTracer;
import codechicken.lib.vec.BlockCoord;
import codechicken.microblock.CornerMicroClass;
import codechicken.microblock.CornerMicroblock;
import codechicken.microblock.EdgeMicroClass;
import codechicken.microblock.EdgeMicroblock;
import codechicken.microblock.FaceMicroClass;
import codechicken.microblock.FaceMicroblock;
import codechicken.microblock.HollowMicroClass;
import codechicken.microblock.HollowMicroblock;
import codechicken.microblock.Microblock;
import codechicken.microblock.PostMicroblock;
import codechicken.multipart.BlockMultipart;
import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;

import com.Obmerix.MCMBTools.MBPlacement.PlacementUtility;
import com.Obmerix.MCMBTools.reference.Default;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ItemMCMBUltimateWand extends ItemMCMBT {

	/**
	 * Passed unchanged to every PlacementUtility.place call; being static, one value applies to
	 * all wands.
	 */
	static public boolean isAutocrafting = false;
	/**
	 * Cap on pieces placed per right-click when widening a layer, counting the layer's first
	 * piece; clamped to 100 on each right-click and shared by all wands.
	 */
	static public int maxWall = Default.MAX_WALL;
	/**
	 * Number of layers built along the normal before the selection ends; also clamped to 100 on
	 * each right-click.
	 */
	static public int maxExpand = Default.MAX_EXPAND;

	public ItemMCMBUltimateWand() {
		super();
		func_77655_b("MCMBUltimateWand");
		func_111206_d("mcmbtools:MCMBUltimateWand");
	}

	/**
	 * Callback for item usage. If the item does something special on right
	 * clicking, he will have one of those. Return True if something happen and
	 * false if it don't. This is for ITEMS, not BLOCKS
	 */
	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitx, float hity, float hitz) {

		// Ensures a compound exists so every read and write below has a tag to work on.
		if (itemStack.func_77978_p() == null) {
			itemStack.func_77982_d(new NBTTagCompound());
		}
		// While a selection is active the wand will not pick a new part; 'use' is only cleared by
		// the update method after the idle timeout.
		if (itemStack.func_77978_p().func_74767_n("use")) {
			return false;
		}

		TileMultipart tile = TileMultipart.getTile(world, new BlockCoord(x, y, z));
		MovingObjectPosition hit = RayTracer.retraceBlock(world, player, x, y, z);
		if (hit == null || tile == null) {
			return false;
		}

		// The code uses the first element of the reduced hit as the index of the struck part in
		// the tile's part list.
		int index = (Integer) BlockMultipart.reduceMOP(hit)._1;
		TMultiPart mp = tile.partList().apply(index);

		if (mp instanceof Microblock) {
			Microblock mib = (Microblock) mp;
			boolean expandOnX = false;
			boolean expandOnY = false;
			boolean expandOnZ = false;

			// Resets the layer counter so the next right-click builds at distance one from the
			// clicked part.
			itemStack.func_77978_p().func_74768_a("placed", 0);
			itemStack.func_77978_p().func_74768_a("mat", mib.getMaterial());
			itemStack.func_77978_p().func_74768_a("size", mib.getSize());

			itemStack.func_77978_p().func_74768_a("side", side);
			itemStack.func_77978_p().func_74768_a("x", x);
			itemStack.func_77978_p().func_74768_a("y", y);
			itemStack.func_77978_p().func_74768_a("z", z);
			// Starts as not placeable; only the accepted shapes below set 'ok' and 'use', so any
			// other microblock leaves the wand inert.
			itemStack.func_77978_p().func_74757_a("ok", false);

			if (mp instanceof FaceMicroblock) {
				FaceMicroblock mb = (FaceMicroblock) mp;
				int slot = mb.getSlot();
				int oppSide = side;

				// Face pieces of these sizes spread across the clicked face's plane: side/2 gives
				// the face's axis (0 is Y, 1 is Z, 2 is X, matching the normals in the right-click
				// method), and that axis is dropped, leaving two.
				if (mb.getSize() == 4  || mb.getSize() == 2 || mb.getSize() == 1) {

					itemStack.func_77978_p().func_74768_a("slot", mb.getSlot());
					itemStack.func_77978_p().func_74768_a("class", FaceMicroClass.classID());
					itemStack.func_77978_p().func_74757_a("edge", false);
					itemStack.func_77978_p().func_74757_a("ok", true);
					itemStack.func_77978_p().func_74757_a("use", true);

					expandOnX = true;
					expandOnY = true;
					expandOnZ = true;

					// The clicked side's axis is excluded, so growth stays in the plane of the
					// clicked face.
					if ((side / 2) == 0) {
						expandOnY = false;
					} else if ((side / 2) == 1) {
						expandOnZ = false;
					} else if ((side / 2) == 2) {
						expandOnX = false;
					}

					itemStack.func_77978_p().func_74757_a("expandOnX", expandOnX);
					itemStack.func_77978_p().func_74757_a("expandOnY", expandOnY);
					itemStack.func_77978_p().func_74757_a("expandOnZ", expandOnZ);
				}

				// oppSide becomes the other face on the same axis, e.g. side 2 gives 3 and side 5
				// gives 4.
				if (side % 2 == 0) {
					oppSide++;
				} else {
					oppSide--;
				}
				// Runs when the piece's slot is not on the clicked face's axis. Dropping the
				// slot's axis as well leaves one axis, so the layer grows as a line. Because it
				// comes after the size check, its writes replace those above when both hold.
				// Example: side 4 (X axis) with slot 1 (Y axis) leaves only Z.
				if (side != slot && oppSide != slot) {

					itemStack.func_77978_p().func_74768_a("slot", mb.getSlot());
					itemStack.func_77978_p().func_74768_a("class", FaceMicroClass.classID());
					itemStack.func_77978_p().func_74757_a("edge", false);
					itemStack.func_77978_p().func_74757_a("ok", true);
					itemStack.func_77978_p().func_74757_a("use", true);

					expandOnX = true;
					expandOnY = true;
					expandOnZ = true;

					if ((side / 2) == 0) {
						expandOnY = false;
					} else if ((side / 2) == 1) {
						expandOnZ = false;
					} else if ((side / 2) == 2) {
						expandOnX = false;
					}

					if ((slot / 2) == 0) {
						expandOnY = false;
					} else if ((slot / 2) == 1) {
						expandOnZ = false;
					} else if ((slot / 2) == 2) {
						expandOnX = false;
					}

					itemStack.func_77978_p().func_74757_a("expandOnX", expandOnX);
					itemStack.func_77978_p().func_74757_a("expandOnY", expandOnY);
					itemStack.func_77978_p().func_74757_a("expandOnZ", expandOnZ);
				}
			}

			if (mp instanceof EdgeMicroblock) {
				EdgeMicroblock mb = (EdgeMicroblock) mp;
				int slot = mb.getSlot();

				int sideAxis = side / 2;
				// Edge slots are taken in groups of four from 15, so slot 20 gives (20 - 15) / 4 =
				// 1, which the branch below maps to a Z line.
				int slotAxis = (slot - 15) / 4;

				// Accepted when the clicked side lies on the edge's axis group or the piece is
				// size 4.
				if (sideAxis == slotAxis || mb.getSize() == 4) {
					itemStack.func_77978_p().func_74768_a("slot", mb.getSlot());
					itemStack.func_77978_p().func_74768_a("class", EdgeMicroClass.classID());
					itemStack.func_77978_p().func_74757_a("edge", true);
					itemStack.func_77978_p().func_74757_a("ok", true);
					itemStack.func_77978_p().func_74757_a("use", true);

					// Clicked across the edge: spread only along the single axis chosen from the
					// slot group, giving a line.
					if (sideAxis != slotAxis) {
						if (slotAxis == 0) {
							expandOnY = true;
						} else if (slotAxis == 1) {
							expandOnZ = true;
						} else if (slotAxis == 2) {
							expandOnX = true;
						}
					} else {
						// Clicked on the face matching the edge's axis: spread over the two other
						// axes of that face.
						expandOnX = true;
						expandOnY = true;
						expandOnZ = true;

						if ((side / 2) == 0) {
							expandOnY = false;
						} else if ((side / 2) == 1) {
							expandOnZ = false;
						} else if ((side / 2) == 2) {
							expandOnX = false;
						}
					}

					itemStack.func_77978_p().func_74757_a("expandOnX", expandOnX);
					itemStack.func_77978_p().func_74757_a("expandOnY", expandOnY);
					itemStack.func_77978_p().func_74757_a("expandOnZ", expandOnZ);
				}
			}

			if (mp instanceof PostMicroblock) {
				PostMicroblock mb = (PostMicroblock) mp;
				int slot = mb.getShape();

				// A post is taken only when clicked on a face along its shape axis. All three
				// flags stay false, so right-clicks only extend it along the normal. It is
				// recorded with the edge class id and 'edge' false.
				if (slot == side / 2) {
					itemStack.func_77978_p().func_74768_a("slot", mb.getShape());
					itemStack.func_77978_p().func_74768_a("class", EdgeMicroClass.classID());
					itemStack.func_77978_p().func_74757_a("edge", false);
					itemStack.func_77978_p().func_74757_a("ok", true);
					itemStack.func_77978_p().func_74757_a("use", true);

					itemStack.func_77978_p().func_74757_a("expandOnX", expandOnX);
					itemStack.func_77978_p().func_74757_a("expandOnY", expandOnY);
					itemStack.func_77978_p().func_74757_a("expandOnZ", expandOnZ);

				}
			}

			if (mp instanceof CornerMicroblock) {
				CornerMicroblock mb = (CornerMicroblock) mp;

				// Only size-4 corners are accepted; they spread over the two axes of the clicked
				// face.
				if (mb.getSize() == 4) {
					itemStack.func_77978_p().func_74768_a("slot", mb.getSlot());
					itemStack.func_77978_p().func_74768_a("class", CornerMicroClass.classID());
					itemStack.func_77978_p().func_74757_a("edge", false);
					itemStack.func_77978_p().func_74757_a("ok", true);
					itemStack.func_77978_p().func_74757_a("use", true);

					expandOnX = true;
					expandOnY = true;
					expandOnZ = true;

					if ((side / 2) == 0) {
						expandOnY = false;
					} else if ((side / 2) == 1) {
						expandOnZ = false;
					} else if ((side / 2) == 2) {
						expandOnX = false;
					}

					itemStack.func_77978_p().func_74757_a("expandOnX", expandOnX);
					itemStack.func_77978_p().func_74757_a("expandOnY", expandOnY);
					itemStack.func_77978_p().func_74757_a("expandOnZ", expandOnZ);
				}
			}
			if (mp instanceof HollowMicroblock) {
				HollowMicroblock mb = (HollowMicroblock) mp;
				int slot = mb.getSlot();
				int oppSide = side;

				// Hollow pieces follow the same two rules as face pieces: a plane spread for these
				// sizes, then a single axis when the slot is off the clicked axis, with the later
				// writes winning.
				if (mb.getSize() == 4 || mb.getSize() == 2 || mb.getSize() == 1) {

					itemStack.func_77978_p().func_74768_a("slot", mb.getSlot());
					itemStack.func_77978_p().func_74768_a("class", HollowMicroClass.classID());
					itemStack.func_77978_p().func_74757_a("edge", false);
					itemStack.func_77978_p().func_74757_a("ok", true);
					itemStack.func_77978_p().func_74757_a("use", true);

					expandOnX = true;
					expandOnY = true;
					expandOnZ = true;

					if ((side / 2) == 0) {
						expandOnY = false;
					} else if ((side / 2) == 1) {
						expandOnZ = false;
					} else if ((side / 2) == 2) {
						expandOnX = false;
					}

					itemStack.func_77978_p().func_74757_a("expandOnX", expandOnX);
					itemStack.func_77978_p().func_74757_a("expandOnY", expandOnY);
					itemStack.func_77978_p().func_74757_a("expandOnZ", expandOnZ);

				}

				if (side % 2 == 0) {
					oppSide++;
				} else {
					oppSide--;
				}
				if (side != slot && oppSide != slot) {

					itemStack.func_77978_p().func_74768_a("slot", mb.getSlot());
					itemStack.func_77978_p().func_74768_a("class", HollowMicroClass.classID());
					itemStack.func_77978_p().func_74757_a("edge", false);
					itemStack.func_77978_p().func_74757_a("ok", true);
					itemStack.func_77978_p().func_74757_a("use", true);

					expandOnX = true;
					expandOnY = true;
					expandOnZ = true;

					if ((side / 2) == 0) {
						expandOnY = false;
					} else if ((side / 2) == 1) {
						expandOnZ = false;
					} else if ((side / 2) == 2) {
						expandOnX = false;
					}

					if ((slot / 2) == 0) {
						expandOnY = false;
					} else if ((slot / 2) == 1) {
						expandOnZ = false;
					} else if ((slot / 2) == 2) {
						expandOnX = false;
					}

					itemStack.func_77978_p().func_74757_a("expandOnX", expandOnX);
					itemStack.func_77978_p().func_74757_a("expandOnY", expandOnY);
					itemStack.func_77978_p().func_74757_a("expandOnZ", expandOnZ);
				}
			}
		}
		// Always returns false; the effect is the tag state recorded above.
		return false;
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		// Clamps the shared limits on each use so neither the line loop nor analyse runs past 100
		// pieces, and layers stop at 100.
		if(maxWall>=101) maxWall = 100;
		if(maxExpand >=101) maxExpand =100;

		if (itemStack.func_77978_p() == null) {
			itemStack.func_77982_d(new NBTTagCompound());
		}

		// Resets the idle counter that the update method checks, keeping the selection alive while
		// the player keeps right-clicking.
		itemStack.func_77978_p().func_74768_a("tick", 0);

		if (itemStack.func_77978_p().func_74767_n("ok")) {
			// The layer to build is one past the last placed, so the first right-click after a
			// selection builds layer 1.
			int place = itemStack.func_77978_p().func_74762_e("placed") + 1;
			int y = itemStack.func_77978_p().func_74762_e("y");
			int x = itemStack.func_77978_p().func_74762_e("x");
			int z = itemStack.func_77978_p().func_74762_e("z");
			int side = itemStack.func_77978_p().func_74762_e("side");
			int size = itemStack.func_77978_p().func_74762_e("size");
			int mat = itemStack.func_77978_p().func_74762_e("mat");
			int slot = itemStack.func_77978_p().func_74762_e("slot");
			int mcrClass = itemStack.func_77978_p().func_74762_e("class");
			boolean edge = itemStack.func_77978_p().func_74767_n("edge");

			boolean expandOnX = itemStack.func_77978_p().func_74767_n("expandOnX");
			boolean expandOnY = itemStack.func_77978_p().func_74767_n("expandOnY");
			boolean expandOnZ = itemStack.func_77978_p().func_74767_n("expandOnZ");

			// Unit normal of the clicked side: 0/1 are -Y/+Y, 2/3 are -Z/+Z, 4/5 are -X/+X. E.g.
			// side 1 with placed 0 gives offset (0, 1, 0), one layer above the clicked part.
			int px = (side == 5 ? 1 : (side == 4 ? -1 : 0));
			int py = (side == 1 ? 1 : (side == 0 ? -1 : 0));
			int pz = (side == 3 ? 1 : (side == 2 ? -1 : 0));

			// next position along the clicked side's normal
			PlacementUtility.realCoord rc = PlacementUtility.getCoord(slot, x, y, z, place * px, place * py, place * pz);

			// The spread only runs if the layer's first piece lands; a failed placement ends the
			// selection in the else branch.
			if (PlacementUtility.place(player, world, rc.x, rc.y, rc.z, side, rc.slot, size, mcrClass, mat, edge, isAutocrafting)) {
				itemStack.func_77978_p().func_74768_a("placed", place);
				int nbPlace = 1;

				// XOR of three flags is true for an odd count; the selection step sets none, one
				// or two, so this is the single-axis case and the else-if is the two-axis case.
				// With no flags only the first piece of each layer is placed.
				if (expandOnX ^ expandOnY ^ expandOnZ) {
					int dx = (expandOnX ? 1 : 0);
					int dy = (expandOnY ? 1 : 0);
					int dz = (expandOnZ ? 1 : 0);

					// du counts steps in the positive direction, dd in the negative; su and sd say
					// whether each direction may continue.
					int du = 0;
					int dd = 0;
					boolean su = true;
					boolean sd = true;

					// Alternates one step each way, du = 1, dd = -1, du = 2, dd = -2, until both
					// directions stop or nbPlace reaches maxWall; with maxWall 5 at most four
					// pieces join the first.
					while ((su || sd) && nbPlace < maxWall) {
						if (su) {
							du++;
							// Support is checked at the same sideways offset in the previous layer
							// (place - 1), so the line only extends over pieces already there; a
							// missing support or failed placement stops that direction for the
							// rest of this click.
							PlacementUtility.realCoord sup = PlacementUtility.getCoord(slot, x, y, z, du * dx + (place - 1) * px, du * dy + (place - 1) * py, du * dz + (place - 1) * pz);
							if (PlacementUtility.IsValidSupport(world, sup.x, sup.y, sup.z, mat, sup.slot, size, mcrClass, edge)) {
								rc = PlacementUtility.getCoord(slot, x, y, z, du * dx + place * px, du * dy + place * py, du * dz + place * pz);
								su = PlacementUtility.place(player, world, rc.x, rc.y, rc.z, side, rc.slot, size, mcrClass, mat, edge, isAutocrafting);
								nbPlace = (su ? nbPlace + 1 : nbPlace);
							} else {
								su = false;
							}
						}
						// Rechecks the cap because the positive step may have just reached it.
						if (sd && nbPlace < maxWall) {
							dd--;
							PlacementUtility.realCoord sup = PlacementUtility.getCoord(slot, x, y, z, dd * dx + (place - 1) * px, dd * dy + (place - 1) * py, dd * dz + (place - 1) * pz);
							if (PlacementUtility.IsValidSupport(world, sup.x, sup.y, sup.z, mat, sup.slot, size, mcrClass, edge)) {
								rc = PlacementUtility.getCoord(slot, x, y, z, dd * dx + place * px, dd * dy + place * py, dd * dz + place * pz);
								sd = PlacementUtility.place(player, world, rc.x, rc.y, rc.z, side, rc.slot, size, mcrClass, mat, edge, isAutocrafting);
								nbPlace = (sd ? nbPlace + 1 : nbPlace);
							} else {
								sd = false;
							}
						}
					}
				} else if (expandOnX || expandOnY || expandOnZ) {

					// The layer's first piece seeds the frontier, and analyse starts counting from
					// 1 to include it.
					ArrayList<PlacementUtility.realCoord> next = new ArrayList<PlacementUtility.realCoord>();
					next.add(rc);
					analyse(player, world, 1, next, expandOnX, expandOnY, expandOnZ, slot, size, mcrClass, mat, px, py, pz, edge);
				}
				// Once the layer at distance maxExpand is built the selection ends; further
				// right-clicks do nothing until a part is selected again.
				if (place >= maxExpand) {
					itemStack.func_77978_p().func_74757_a("ok", false);
					itemStack.func_77978_p().func_74768_a("placed", 0);
				}
			} else {
				// A failed first placement clears the selection and restarts the layer count.
				itemStack.func_77978_p().func_74757_a("ok", false);
				itemStack.func_77978_p().func_74768_a("placed", 0);
			}
		}
		return super.func_77659_a(itemStack, world, player);
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int inventorySlot, boolean held) {
		if (itemStack.func_77978_p() == null) {
			itemStack.func_77982_d(new NBTTagCompound());
		}

		// Right-click sets tick to 0; each update adds one until it reads 6, and the next update
		// clears the selection, so seven updates without a right-click end it.
		int tick = itemStack.func_77978_p().func_74762_e("tick");

		if (tick > 5) { // auto disable when unused for more than 5 ticks
			itemStack.func_77978_p().func_74757_a("ok", false);
			itemStack.func_77978_p().func_74768_a("placed", 0);
			// Clearing 'use' is what allows the use-on-block method to record a new part.
			itemStack.func_77978_p().func_74757_a("use", false);
		} else {
			itemStack.func_77978_p().func_74768_a("tick", tick + 1);
		}

		super.func_77663_a(itemStack, world, entity, inventorySlot, held);
	}

	/**
	 * Breaks the microblock the player's ray hits inside block x, y, z by calling its harvest with
	 * that hit; it does nothing if the ray misses or the block has no multipart tile.
	 */
	public void click(ItemStack heldItem, EntityPlayer player, int x, int y, int z) {

		World world = player.field_70170_p;
		TileMultipart tile = TileMultipart.getTile(world, new BlockCoord(x, y, z));
		MovingObjectPosition hit = RayTracer.retraceBlock(world, player, x, y, z);

		if (hit == null || tile == null) {
			return;
		}

		int index = (Integer) BlockMultipart.reduceMOP(hit)._1;
		TMultiPart mp = tile.partList().apply(index);

		if (mp instanceof Microblock) {
			Microblock mib = (Microblock) mp;
			mib.harvest(hit, player);
		}
	}

	/**
	 * Widens a layer over two axes breadth-first: for each frontier piece it tries four straight
	 * neighbours, then diagonals, and recurses with every piece placed in this pass. 'placed'
	 * counts the layer's pieces so far, and work stops once it reaches maxWall.
	 */
	private void analyse(EntityPlayer player, World world, int placed, ArrayList<PlacementUtility.realCoord> next, boolean expandOnX, boolean expandOnY, boolean expandOnZ, int slot, int size, int classId, int material, int px, int py, int pz, boolean edge) {

		// Two in-plane step vectors: the first is X when expandOnX is set, else Y; the second is Z
		// when expandOnZ is set, else Y. For the Y-Z plane this gives (0,1,0) and (0,0,1); for
		// X-Y, (1,0,0) and (0,1,0).
		int dx1 = expandOnX ? 1 : 0;
		int dy1 = expandOnX ? 0 : 1;
		int dz1 = 0;
		int dx2 = 0;
		int dy2 = expandOnZ ? 0 : 1;
		int dz2 = expandOnZ ? 1 : 0;

		// A pass that placed nothing recurses with an empty list and stops here; every other pass
		// raised 'placed', so recursion ends within about maxWall levels.
		if (next.size() == 0) {
			return;
		}

		ArrayList<PlacementUtility.realCoord> mynext = new ArrayList<PlacementUtility.realCoord>();

		for (PlacementUtility.realCoord rc : next) {
			// Checked before each attempt so the count never passes maxWall.
			if (placed >= maxWall) {
				return;
			}

			//up
			PlacementUtility.realCoord rci = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, dx1 - px, dy1 - py, dz1 - pz);
			boolean up = false;

			// A neighbour is placed only above a valid support in the previous layer (the step
			// minus the normal), so each layer copies the outline of the one behind it; pieces
			// that land join the next frontier.
			if (PlacementUtility.IsValidSupport(world, rci.x, rci.y, rci.z, material, rci.slot, size, classId, edge)) {

				PlacementUtility.realCoord rcp = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, dx1, dy1, dz1);
				up = PlacementUtility.place(player, world, rcp.x, rcp.y, rcp.z, 0, rcp.slot, size, classId, material, true, isAutocrafting);

				if (up) {
					placed++;
					mynext.add(rcp);
				}
			}
			if (placed >= maxWall) {
				return;
			}

			//down
			rci = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, -dx1 - px, -dy1 - py, -dz1 - pz);
			boolean down = false;
			if (PlacementUtility.IsValidSupport(world, rci.x, rci.y, rci.z, material, rci.slot, size, classId, edge)) {
				PlacementUtility.realCoord rcp = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, -dx1, -dy1, -dz1);
				down = PlacementUtility.place(player, world, rcp.x, rcp.y, rcp.z, 0, rcp.slot, size, classId, material, true, isAutocrafting);

				if (down) {
					placed++;
					mynext.add(rcp);
				}
			}
			if (placed >= maxWall) {
				return;
			}

			//left
			rci = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, dx2 - px, dy2 - py, dz2 - pz);
			boolean left = false;
			if (PlacementUtility.IsValidSupport(world, rci.x, rci.y, rci.z, material, rci.slot, size, classId, edge)) {
				PlacementUtility.realCoord rcp = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, dx2, dy2, dz2);
				left = PlacementUtility.place(player, world, rcp.x, rcp.y, rcp.z, 0, rcp.slot, size, classId, material, true, isAutocrafting);

				if (left) {
					placed++;
					mynext.add(rcp);
				}
			}
			if (placed >= maxWall) {
				return;
			}

			//right
			rci = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, -dx2 - px, -dy2 - py, -dz2 - pz);
			boolean right = false;
			if (PlacementUtility.IsValidSupport(world, rci.x, rci.y, rci.z, material, rci.slot, size, classId, edge)) {
				PlacementUtility.realCoord rcp = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, -dx2, -dy2, -dz2);
				right = PlacementUtility.place(player, world, rcp.x, rcp.y, rcp.z, 0, rcp.slot, size, classId, material, true, isAutocrafting);

				if (right) {
					placed++;
					mynext.add(rcp);
				}
			}
			/* corner */
			if (placed >= maxWall) {
				return;
			}

			//left up
			if (up || left) {
				if (placed >= maxWall) {
					return;
				}

				rci = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, (dx1 + dx2) - px, (dy1 + dy2) - py, (dz1 + dz2) - pz);
				if (PlacementUtility.IsValidSupport(world, rci.x, rci.y, rci.z, material, rci.slot, size, classId, edge)) {
					PlacementUtility.realCoord rcp = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, (dx1 + dx2), (dy1 + dy2), (dz1 + dz2));
					if (PlacementUtility.place(player, world, rcp.x, rcp.y, rcp.z, 0, rcp.slot, size, classId, material, true, isAutocrafting)) {
						placed++;
						mynext.add(rcp);
					}
				}
			}

			//left down
			if (down || left) {
				if (placed >= maxWall) {
					return;
				}

				rci = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, (-dx1 + dx2) - px, (-dy1 + dy2) - py, (-dz1 + dz2) - pz);
				if (PlacementUtility.IsValidSupport(world, rci.x, rci.y, rci.z, material, rci.slot, size, classId, edge)) {
					PlacementUtility.realCoord rcp = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, (-dx1 + dx2), (-dy1 + dy2), (-dz1 + dz2));
					if (PlacementUtility.place(player, world, rcp.x, rcp.y, rcp.z, 0, rcp.slot, size, classId, material, true, isAutocrafting)) {
						placed++;
						mynext.add(rcp);
					}
				}
			}

			//right up
			if (up || right) {
				if (placed >= maxWall) {
					return;
				}

				rci = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, (dx1 - dx2) - px, (dy1 - dy2) - py, (dz1 - dz2) - pz);
				if (PlacementUtility.IsValidSupport(world, rci.x, rci.y, rci.z, material, rci.slot, size, classId, edge)) {
					PlacementUtility.realCoord rcp = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, (dx1 - dx2), (dy1 - dy2), (dz1 - dz2));
					if (PlacementUtility.place(player, world, rcp.x, rcp.y, rcp.z, 0, rcp.slot, size, classId, material, true, isAutocrafting)) {
						placed++;
						mynext.add(rcp);
					}
				}
			}

			//right down
			if (down || right) {
				if (placed >= maxWall) {
					return;
				}

				rci = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, (-dx1 - dx2) - px, (-dy1 - dy2) - py, (-dz1 - dz2) - pz);
				if (PlacementUtility.IsValidSupport(world, rci.x, rci.y, rci.z, material, rci.slot, size, classId, edge)) {
					PlacementUtility.realCoord rcp = PlacementUtility.getCoord(rc.slot, rc.x, rc.y, rc.z, (-dx1 - dx2), (-dy1 - dy2), (-dz1 - dz2));
					if (PlacementUtility.place(player, world, rcp.x, rcp.y, rcp.z, 0, rcp.slot, size, classId, material, true, isAutocrafting)) {
						placed++;
						mynext.add(rcp);
					}
				}
			}
			if (placed >= maxWall) {
				return;
			}
		}

		// continue from the pieces placed in this pass
		analyse(player, world, placed, mynext, expandOnX, expandOnY, expandOnZ, slot, size, classId, material, px, py, pz, edge);
	}
}
