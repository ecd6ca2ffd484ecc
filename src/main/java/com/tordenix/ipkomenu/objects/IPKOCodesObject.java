/*
 * Holds one selectable code entry with a fixed number, display name, category and drawable
 * resource; isSection returns false so that lists treat it as an ordinary row.
 */
package com.tordenix.ipkomenu.objects;

import com.tordenix.ipkomenu.objects.IPKOUtils.AdCategories;

public class IPKOCodesObject implements IPKOItem {
	private String name;
	private AdCategories adCategory;
	private int drawable;
	private int id;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public IPKOCodesObject(int id, String name, AdCategories adCategory, int drawable) {
		super();
		this.id = id;
		this.name = name;
		this.drawable = drawable;
		this.adCategory = adCategory;
	}
	
	/**
	 * The name-only form leaves id and drawable at 0 and category null.
	 */
	public IPKOCodesObject(String name) {		
		this.name = name;
	}
	
	@Override
	public boolean isSection() {
		return false;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getDrawable() {
		return drawable;
	}
	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}	
	public AdCategories getAdCategory() {
		return adCategory;
	}

	public void setAdCategory(AdCategories adCategory) {
		this.adCategory = adCategory;
	}
}
