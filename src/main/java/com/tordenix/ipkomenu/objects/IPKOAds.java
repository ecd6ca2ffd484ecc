package com.tordenix.ipkomenu.objects;

import android.graphics.drawable.Drawable;

/**
 * One ad of the home screen's banner: its image and the link it opens.
 */
public class IPKOAds {
	/**
	 * Both fields stay null until set; the class does no checks.
	 */
	private Drawable image;
	private String url;

	public Drawable getImage() {
		return image;
	}

	public void setImage(Drawable image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
