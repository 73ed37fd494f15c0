// Stand-in for Minecraft 1.7.10's World: a server-side world that keeps the multipart tiles by position.
package net.minecraft.world;

import codechicken.lib.vec.BlockCoord;
import codechicken.multipart.TileMultipart;
import java.util.LinkedHashMap;
import java.util.Map;

public class World {

	public boolean field_72995_K;
	public final Map<BlockCoord, TileMultipart> tiles = new LinkedHashMap<BlockCoord, TileMultipart>();
}
