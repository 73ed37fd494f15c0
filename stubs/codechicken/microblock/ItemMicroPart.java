// Stand-in for ForgeMultipart's ItemMicroPart, the item of every microblock piece.
package codechicken.microblock;

import net.minecraft.item.Item;

public class ItemMicroPart extends Item {
}
