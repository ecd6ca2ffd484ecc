package com.tordenix.ipkomenu.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.OverlayItem;
import com.tordenix.ipkomenu.R;

@SuppressLint("ViewConstructor")
public class BalloonOverlayView extends FrameLayout {

	private LinearLayout layout;
	private TextView title, snippet, txtAddress;

	/**
	 * Create a new BalloonOverlayView.
	 * 
	 * @param context
	 *            - The activity context.
	 * @param balloonBottomOffset
	 *            - The bottom padding (in pixels) to be applied when rendering
	 *            this view.
	 */
	public BalloonOverlayView(Context context, int balloonBottomOffset) {

		super(context);

		// Horizontal padding is fixed at 10px per side; only the bottom padding comes from the
		// caller, in pixels.
		setPadding(10, 0, 10, balloonBottomOffset);

		layout = new LinearLayout(context);
		layout.setVisibility(VISIBLE);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root, inflate attaches the inflated views to layout and returns layout
		// itself, so the lookups below search its children.
		View v = inflater.inflate(R.layout.balloon_map_overlay, layout);

		title = (TextView) v.findViewById(R.id.balloon_item_title);
		snippet = (TextView) v.findViewById(R.id.balloon_item_snippet);
		txtAddress = (TextView) v.findViewById(R.id.txtAddress);
		// All three text views share this one typeface, loaded from assets each time a balloon
		// view is built.
		Typeface mFont = Typeface.createFromAsset(context.getAssets(), "fonts/CondBold.ttf");
		title.setTypeface(mFont);
		snippet.setTypeface(mFont);
		txtAddress.setTypeface(mFont);
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.NO_GRAVITY;

		addView(layout, params);
	}

	/**
	 * Sets the view data from a given overlay item.
	 * 
	 * @param item
	 *            - The overlay item containing the relevant view data (title
	 *            and snippet.)
	 * @param address
	 *            - The address text to show.
	 */
	public void setData(OverlayItem item, String address) {

		// A null title or snippet hides its view with GONE, so it takes no space; the address text
		// is set unconditionally.
		layout.setVisibility(VISIBLE);
		if (item.getTitle() != null) {
			title.setVisibility(VISIBLE);
			title.setText(item.getTitle());
		} else {
			title.setVisibility(GONE);
		}

		if (item.getSnippet() != null) {
			snippet.setVisibility(VISIBLE);
			snippet.setText(item.getSnippet());
		} else {
			snippet.setVisibility(GONE);
		}
		
		txtAddress.setText(address);
	}

}
