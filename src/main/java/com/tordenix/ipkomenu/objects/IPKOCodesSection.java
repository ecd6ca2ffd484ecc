package com.tordenix.ipkomenu.objects;

/**
 * A section header of the codes list; isSection is always true.
 */
public class IPKOCodesSection implements IPKOItem {
	private String title;

	/**
	 * The title is kept as given, null included.
	 */
	public IPKOCodesSection(String title) {
		this.title = title;
	}

	@Override
	public boolean isSection() {
		return true;
	}

	public String getTitle() {
		return title;
	}
}
