// Stand-in for ForgeMultipart's TileMultipart: the parts in one block, kept by the World stand-in.
package codechicken.multipart;

import codechicken.lib.vec.BlockCoord;
import codechicken.microblock.Microblock;
import codechicken.microblock.PostMicroblock;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.World;
import scala.collection.JavaConversions;
import scala.collection.Seq;

public class TileMultipart {

	private final World world;
	private final BlockCoord pos;
	private final List<TMultiPart> parts = new ArrayList<TMultiPart>();

	private TileMultipart(World world, BlockCoord pos) {
		this.world = world;
		this.pos = pos;
	}

	public static TileMultipart getTile(World world, BlockCoord pos) {
		return world.tiles.get(pos);
	}

	// Refuses a piece whose slot another piece holds, or a post whose axis another post holds.
	public static boolean canPlacePart(World world, BlockCoord pos, TMultiPart part) {
		TileMultipart tile = getTile(world, pos);
		if (tile != null) {
			for (TMultiPart p : tile.parts) {
				Microblock a = (Microblock) p;
				Microblock b = (Microblock) part;
				// Only slots are compared here; ForgeMultipart's canPlacePart also runs occlusion
				// tests of the new part against the tile's parts, so overlapping pieces in
				// different slots pass in this stub.
				if ((a instanceof PostMicroblock) == (b instanceof PostMicroblock) && a.getShape() == b.getShape()) {
					return false;
				}
			}
		}
		return true;
	}

	public static TileMultipart addPart(World world, BlockCoord pos, TMultiPart part) {
		if (world.field_72995_K) {
			throw new IllegalStateException("parts are added on the server side only");
		}
		TileMultipart tile = getTile(world, pos);
		if (tile == null) {
			tile = new TileMultipart(world, pos);
			world.tiles.put(pos, tile);
		}
		tile.parts.add(part);
		part.tile = tile;
		return tile;
	}

	public Seq<TMultiPart> partList() {
		return JavaConversions.asScalaBuffer(parts);
	}

	public List<TMultiPart> jPartList() {
		return parts;
	}

	public void remPart(TMultiPart part) {
		parts.remove(part);
		part.tile = null;
		if (parts.isEmpty()) {
			world.tiles.remove(pos);
		}
	}
}
