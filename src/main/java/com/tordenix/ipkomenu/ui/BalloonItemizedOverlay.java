/*
 * Map overlay that, on a tapped marker, fills and shows a single BalloonOverlayView placed one
 * marker height above it. A tap on the balloon is passed to onBalloonTap with the item's index,
 * which each subclass defines.
 */
package com.tordenix.ipkomenu.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

/**
 * An itemized overlay that shows a BalloonOverlayView on the map for a tapped item.
 */
public abstract class BalloonItemizedOverlay<Item extends OverlayItem> extends ItemizedOverlay<Item> {

	private MapView mapView;
	private BalloonOverlayView balloonView;
	/**
	 * The marker's intrinsic height, so the balloon is drawn just above the marker instead of over
	 * it.
	 */
	private int balloonBottomOffset;
	/**
	 * One address shared by every item; whatever a subclass stores here is shown in the balloon
	 * for any tapped marker.
	 */
	protected String m_address;

	public BalloonItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		super(defaultMarker);
		this.mapView = mapView;
		// The balloon sits above the marker.
		balloonBottomOffset = defaultMarker.getIntrinsicHeight();
	}

	@Override
	protected boolean onTap(final int index) {
		// The balloon is created and added to the map on the first tap only, then reused and
		// refilled for later taps.
		if (balloonView == null) {
			balloonView = new BalloonOverlayView(mapView.getContext(), balloonBottomOffset);
			mapView.addView(balloonView);
		}
		balloonView.setData(getItem(index), m_address);
		// The listener is replaced on each tap, so a balloon tap always reports the index of the
		// marker tapped last.
		balloonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBalloonTap(index);
			}
		});
		balloonView.setVisibility(View.VISIBLE);
		// Returning true consumes the tap, so the map does not also handle it.
		return true;
	}

	protected abstract boolean onBalloonTap(int index);
}
