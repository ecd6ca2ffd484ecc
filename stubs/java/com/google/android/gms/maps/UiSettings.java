/*
 * Stand-in for Google Maps Android API v2 (a map renderer, not rebuilt here): a plain stand-in with
 * what this app calls, keeping its markers, camera and shown info window so that they can be read.
 */
package com.google.android.gms.maps;

public class UiSettings {

	/** The stand-in draws no zoom controls, so there is nothing to turn off. */
	public void setZoomControlsEnabled(boolean enabled) {
	}
}
