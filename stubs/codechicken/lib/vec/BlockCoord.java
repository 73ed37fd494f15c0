// Stand-in for CodeChickenLib's BlockCoord: a block position.
package codechicken.lib.vec;

public class BlockCoord {

	public int x;
	public int y;
	public int z;

	public BlockCoord(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockCoord && ((BlockCoord) o).x == x && ((BlockCoord) o).y == y && ((BlockCoord) o).z == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}
}
