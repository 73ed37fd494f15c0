// Stand-in for Minecraft 1.7.10's NBTTagCompound: a map whose missing keys read 0 or false.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

	private final Map<String, Object> values = new HashMap<String, Object>();

	public void func_74768_a(String key, int value) {
		values.put(key, value);
	}

	public int func_74762_e(String key) {
		Object value = values.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	public void func_74757_a(String key, boolean value) {
		values.put(key, value);
	}

	/**
	 * Only a stored boolean reads true here, while Minecraft's version reads any nonzero number as
	 * true.
	 */
	public boolean func_74767_n(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NBTTagCompound && values.equals(((NBTTagCompound) other).values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}
}
