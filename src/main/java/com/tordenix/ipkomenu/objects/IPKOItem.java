/*
 * Lets one list mix section headers and ordinary entries; isSection tells which kind an entry is.
 */
package com.tordenix.ipkomenu.objects;

public interface IPKOItem {

	public boolean isSection();
}
