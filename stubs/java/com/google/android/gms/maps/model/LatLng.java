/*
 * Stand-in for Google Maps Android API v2 (a map renderer, not rebuilt here): a plain stand-in with
 * what this app calls, keeping its markers, camera and shown info window so that they can be read.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

	public final double latitude;
	public final double longitude;

	/**
	 * Stored as given, unlike Maps, which clamps latitude to ±90 and wraps longitude.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
