/*
 * Stand-in for Google Maps Android API v2 (a map renderer, not rebuilt here): a plain stand-in with
 * what this app calls, keeping its markers, camera and shown info window so that they can be read.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A change of the camera: a new target (or none, to keep it) and a new zoom. */
public final class CameraUpdate {

	private final LatLng target;
	private final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	CameraPosition applyTo(CameraPosition position) {
		return new CameraPosition(target != null ? target : position.target, zoom);
	}
}
