/*
 * Holds one row of a menu list: a name, a subtitle, a drawable resource id and a MenuCategories
 * value. All four are set once in the constructor and only read afterwards, since there are no
 * setters.
 */
package com.tordenix.ipkomenu.objects;

import com.tordenix.ipkomenu.objects.IPKOUtils.MenuCategories;

/**
 * One row of the side menu or of the language dialog.
 */
public class IPKOMenuObject {
	private String name;
	private MenuCategories menuCategories;
	private int drawable;
	private String subtitle;

	public IPKOMenuObject(String name, MenuCategories menuCategories, int drawable, String subtitle) {
		this.name = name;
		this.menuCategories = menuCategories;
		this.drawable = drawable;
		this.subtitle = subtitle;
	}

	public String getName() {
		return name;
	}

	public MenuCategories getMenuCategories() {
		return menuCategories;
	}

	public int getDrawable() {
		return drawable;
	}

	public String getSubtitle() {
		return subtitle;
	}
}
