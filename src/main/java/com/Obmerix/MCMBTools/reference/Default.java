/*
 * Default limits, copied into the wand's maxWall and maxExpand by the tests.
 */
package com.Obmerix.MCMBTools.reference;

public class Default {

	public static final int MAX_WALL = 32;
	public static final int MAX_EXPAND = 16;
}
