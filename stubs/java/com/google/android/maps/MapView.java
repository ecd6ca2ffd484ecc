/*
 * Stand-in for the old Google Maps add-on (com.google.android.maps, not served by any registry and
 * a map renderer): a plain stand-in with what this app calls. It draws no map.
 */
package com.google.android.maps;

import android.content.Context;
import android.widget.FrameLayout;

/** The map's view: it only holds the views put on it, such as a balloon. */
public class MapView extends FrameLayout {

	public MapView(Context context) {
		super(context);
	}
}
