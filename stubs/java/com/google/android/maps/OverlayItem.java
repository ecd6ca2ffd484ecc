/*
 * Stand-in for the old Google Maps add-on (com.google.android.maps, not served by any registry and
 * a map renderer): a plain stand-in with what this app calls. It draws no map.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {

	private final String title;
	private final String snippet;
	private Drawable marker;

	/**
	 * Has no GeoPoint, unlike the add-on's constructor, which takes point, title and snippet.
	 */
	public OverlayItem(String title, String snippet) {
		this.title = title;
		this.snippet = snippet;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	/** The item's own marker, drawn in place of the overlay's default one when it is set. */
	public void setMarker(Drawable marker) {
		this.marker = marker;
	}
}
