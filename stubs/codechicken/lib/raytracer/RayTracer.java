// Stand-in for CodeChickenLib's RayTracer: the player's "aim" stands in for the crosshair's ray.
package codechicken.lib.raytracer;

import codechicken.lib.vec.BlockCoord;
import codechicken.multipart.TileMultipart;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class RayTracer {

	// The hit on the aimed part when that part is in the tile at x, y, z; else null.
	public static MovingObjectPosition retraceBlock(World world, EntityPlayer player, int x, int y, int z) {
		TileMultipart tile = TileMultipart.getTile(world, new BlockCoord(x, y, z));
		int index = tile == null ? -1 : tile.jPartList().indexOf(player.aim);
		return index < 0 ? null : new MovingObjectPosition(index);
	}
}
