/*
 * Stand-in for Google Maps Android API v2 (a map renderer, not rebuilt here): a plain stand-in with
 * what this app calls, keeping its markers, camera and shown info window so that they can be read.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout mapView = new FrameLayout(inflater.getContext());
		// Draws a flat colour, not map tiles.
		mapView.setBackgroundColor(0xFFD8E4C8);
		map = new GoogleMap(mapView);
		return mapView;
	}

	public GoogleMap getMap() {
		return map;
	}
}
