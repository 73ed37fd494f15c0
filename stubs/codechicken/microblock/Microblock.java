// Stand-in for ForgeMultipart's Microblock: a piece of one material, size (in eighths) and slot.
package codechicken.microblock;

import codechicken.multipart.TMultiPart;
import java.util.Collections;
import net.minecraft.item.ItemStack;

public class Microblock extends TMultiPart {

	private final int microClass;
	private final int material;
	private int size;
	private int shape;

	protected Microblock(int microClass, int material) {
		this.microClass = microClass;
		this.material = material;
	}

	public void setShape(int size, int slot) {
		this.size = size;
		this.shape = slot;
	}

	public int getSize() {
		return size;
	}

	public int getShape() {
		return shape;
	}

	public int getSlot() {
		return shape;
	}

	public int getMaterial() {
		return material;
	}

	@Override
	public Iterable<ItemStack> getDrops() {
		return Collections.singletonList(MicroRecipe.create(1, microClass, size, material));
	}
}
