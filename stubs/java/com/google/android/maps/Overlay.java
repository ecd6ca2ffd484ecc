/*
 * Stand-in for the old Google Maps add-on (com.google.android.maps, not served by any registry and
 * a map renderer): a plain stand-in with what this app calls. It draws no map.
 */
package com.google.android.maps;

public abstract class Overlay {
}
