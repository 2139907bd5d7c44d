/*
 * Holds an icon id and a name for one drawer entry.
 */
package com.solnevo.flyct.agriInsta;

public class DrawerListItem {
	public int iconId;
	public String name;

}
