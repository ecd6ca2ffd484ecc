package com.tordenix.ipkomenu.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * Items live in mOverlays; createItem and size read from it, so list order is item index order.
 */
public class IPKOItemizedOverlay extends BalloonItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();

	Context mContext;
	Drawable mMarker;

	public IPKOItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		super(boundCenter(defaultMarker), mapView);
		mContext = mapView.getContext();
	}

	/**
	 * The base overlay keeps the marker it was built with, so the new one goes on each item, and
	 * on each item added later.
	 */
	public void setMarker(Drawable defaultMarker){
		mMarker = boundCenterBottom(defaultMarker);
		for (OverlayItem item : mOverlays)
			item.setMarker(mMarker);
	}
	
	public void addOverlay(OverlayItem overlay) {
		if (mMarker != null)
			overlay.setMarker(mMarker);
		mOverlays.add(overlay);
		// populate must follow every add so the base overlay rebuilds its items from createItem
		// and size.
		populate();
	}

	public void setAddress(String address) {
		m_address = address; 
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	@Override
	protected boolean onBalloonTap(int index) {
		// Returning true marks every balloon tap as handled, with no further action.
		return true;
	}
}
