// Stand-in for ForgeMultipart's TMultiPart: a part in a multipart tile.
package codechicken.multipart;

import java.util.Collections;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;

public class TMultiPart {

	TileMultipart tile;

	public TileMultipart tile() {
		return tile;
	}

	public Iterable<ItemStack> getDrops() {
		return Collections.emptyList();
	}

	// The drops go into the player's inventory, standing in for the game's drop and pick-up.
	public void harvest(MovingObjectPosition hit, EntityPlayer player) {
		if (!player.field_71075_bZ.field_75098_d) {
			for (ItemStack drop : getDrops()) {
				player.field_71071_by.func_70441_a(drop);
			}
		}
		tile.remPart(this);
	}
}
