// Stand-in for ForgeMultipart's MicroRecipe: a piece's item is damage class << 8 | size, with its material in the tag.
package codechicken.microblock;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MicroRecipe {

	private static final Item itemMicro = new ItemMicroPart();

	public static ItemStack create(int amount, int mcrClass, int size, int material) {
		ItemStack stack = new ItemStack(itemMicro, amount, mcrClass << 8 | size);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74768_a("mat", material);
		return stack;
	}

	public static int microClass(ItemStack stack) {
		return stack.func_77960_j() >> 8;
	}

	public static int microSize(ItemStack stack) {
		return stack.func_77960_j() & 0xFF;
	}

	public static int microMaterial(ItemStack stack) {
		return stack.func_77978_p().func_74762_e("mat");
	}
}
