package com.Obmerix.MCMBTools.MBPlacement;

import codechicken.lib.vec.BlockCoord;
import codechicken.microblock.CornerMicroClass;
import codechicken.microblock.CornerMicroblock;
import codechicken.microblock.EdgeMicroblock;
import codechicken.microblock.FaceMicroClass;
import codechicken.microblock.FaceMicroblock;
import codechicken.microblock.HollowMicroClass;
import codechicken.microblock.HollowMicroblock;
import codechicken.microblock.ItemMicroPart;
import codechicken.microblock.MicroRecipe;
import codechicken.microblock.Microblock;
import codechicken.microblock.PostMicroblock;
import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlacementUtility {

	/**
	 * A block position plus the piece's slot in it, as getCoord returns it.
	 */
	public static class realCoord {
		public int x;
		public int y;
		public int z;
		public int slot;
	}

	/**
	 * The piece at block (x, y, z) in "slot", moved by dx, dy and dz steps. Where the piece spans
	 * the block or is centred in it (faces, hollow covers, posts, an edge's own axis), a step is
	 * one block. Where a corner or an edge sits against a side, a step is half a block: the slot's
	 * bit for that axis flips, and every second step enters the next block.
	 */
	public static realCoord getCoord(int slot, int x, int y, int z, int dx, int dy, int dz) {
		// axes in slot order: 0 y, 1 z, 2 x
		int[] pos = {y, z, x};
		int[] step = {dy, dz, dx};
		// Below 7 every step is a whole block; 7 to 14 are corners with bits 0 to 7; from 15 on
		// are edges, with bits / 4 as the edge's own axis.
		int base = slot < 7 ? 0 : (slot < 15 ? 7 : 15);
		int bits = slot - base;

		for (int axis = 0; axis < 3; axis++) {
			// Corner bits: 1 y, 2 z, 4 x. Edge bits: 1 for the axis after the edge's own, 2 for the next.
			int mask = base == 0 ? 0 : (base == 7 ? 1 << axis : (axis - bits / 4 + 3) % 3);
			if (mask == 0) {
				pos[axis] += step[axis];
			} else {
				// This counts in half blocks: twice the position plus the slot's bit. For example,
				// slot 15 moved dx = -1 gives half -1, so x = -1 with bit 2 set, slot 17.
				int half = 2 * pos[axis] + ((bits & mask) != 0 ? 1 : 0) + step[axis];
				// floorDiv rather than / so that half -1 lands in block -1, not 0.
				pos[axis] = Math.floorDiv(half, 2);
				bits = (half & 1) != 0 ? bits | mask : bits & ~mask;
			}
		}

		realCoord rc = new realCoord();
		rc.x = pos[2];
		rc.y = pos[0];
		rc.z = pos[1];
		rc.slot = base + bits;
		return rc;
	}

	/**
	 * Places a piece at (x, y, z) in "slot", or returns false. An edge-class piece with "edge"
	 * false is a post along side / 2. A player not in creative mode pays a matching piece, which
	 * autocrafting may cut from bigger ones.
	 */
	public static boolean place(EntityPlayer player, World world, int x, int y, int z, int side, int slot, int size, int mcrClass, int material, boolean edge, boolean autocraft) {
		Microblock part = newPiece(mcrClass, material, edge);
		// A post's shape is its axis: sides 0-1 give 0, 2-3 give 1 and 4-5 give 2.
		part.setShape(size, part instanceof PostMicroblock ? side / 2 : slot);
		BlockCoord pos = new BlockCoord(x, y, z);

		// This is checked before paying, so a refused spot costs nothing.
		if (!TileMultipart.canPlacePart(world, pos, part)) {
			return false;
		}
		if (!player.field_71075_bZ.field_75098_d && !pay(player, mcrClass, size, material, autocraft)) {
			return false;
		}
		// ForgeMultipart only adds parts on the server side.
		if (!world.field_72995_K) {
			TileMultipart.addPart(world, pos, part);
		}
		return true;
	}

	/** True when the block holds a piece of that class, slot (a post's axis), size and material. */
	public static boolean IsValidSupport(World world, int x, int y, int z, int material, int slot, int size, int mcrClass, boolean edge) {
		TileMultipart tile = TileMultipart.getTile(world, new BlockCoord(x, y, z));
		if (tile == null) {
			return false;
		}
		// The piece is made only for its class, which tells an edge from a post; newPiece picks
		// between those by the flag, not by the id.
		Class<?> type = newPiece(mcrClass, material, edge).getClass();
		for (TMultiPart mp : tile.jPartList()) {
			if (type.isInstance(mp)) {
				Microblock mb = (Microblock) mp;
				if (mb.getShape() == slot && mb.getSize() == size && mb.getMaterial() == material) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Face, hollow and corner go by class id; any other id becomes an edge or a post, chosen by
	 * the flag.
	 */
	private static Microblock newPiece(int mcrClass, int material, boolean edge) {
		if (mcrClass == FaceMicroClass.classID()) {
			return new FaceMicroblock(material);
		} else if (mcrClass == HollowMicroClass.classID()) {
			return new HollowMicroblock(material);
		} else if (mcrClass == CornerMicroClass.classID()) {
			return new CornerMicroblock(material);
		}
		return edge ? new EdgeMicroblock(material) : new PostMicroblock(material);
	}

	/**
	 * Takes one matching piece from the player's inventory. With autocrafting, a missing piece is
	 * cut from one twice its size (itself cut the same way, up to size 4), and the other half
	 * goes into the inventory.
	 */
	private static boolean pay(EntityPlayer player, int mcrClass, int size, int material, boolean autocraft) {
		ItemStack[] inventory = player.field_71071_by.field_70462_a;
		// The first matching stack in slot order pays.
		for (int i = 0; i < inventory.length; i++) {
			ItemStack s = inventory[i];
			if (s != null && s.func_77973_b() instanceof ItemMicroPart && MicroRecipe.microClass(s) == mcrClass && MicroRecipe.microSize(s) == size && MicroRecipe.microMaterial(s) == material) {
				s.field_77994_a--;
				if (s.field_77994_a <= 0) {
					inventory[i] = null;
				}
				return true;
			}
		}
		// The recursion stops at size 4. With only a size 4 held, the 4 is taken, a 2 is added
		// back, then a 1.
		if (!autocraft || size >= 4 || !pay(player, mcrClass, size * 2, material, true)) {
			return false;
		}
		player.field_71071_by.func_70441_a(MicroRecipe.create(1, mcrClass, size, material));
		return true;
	}
}
