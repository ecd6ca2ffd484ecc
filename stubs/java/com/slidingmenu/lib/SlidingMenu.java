/*
 * Stand-in for the SlidingMenu library (no registry serves it): a small working replacement with
 * only the members that this app calls. It holds the activity's content and the menu; showMenu lays
 * the menu over the content on the right, but for the behind offset, with the shadow at its edge and
 * the content faded. There is no touch dragging.
 */
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int RIGHT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout menuHolder;
	private final View shadow;
	private View content;
	private int shadowWidth;
	private int behindOffset;
	private float fadeDegree;

	public SlidingMenu(Context context) {
		super(context);
		menuHolder = new FrameLayout(context);
		menuHolder.setClickable(true);
		shadow = new View(context);
		addView(shadow);
		addView(menuHolder);
		showContent();
	}

	/** The menu always comes in from the right, the only mode the app sets. */
	public void setMode(int mode) {
	}

	/** Without dragging, the touch mode changes nothing. */
	public void setTouchModeAbove(int touchModeAbove) {
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	/**
	 * Takes the activity's content view inside this view, which then becomes the content.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		// slideStyle is ignored; in the library SLIDING_WINDOW would move the whole window's decor
		// instead of the content.
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		content = contentParent.getChildAt(0);
		contentParent.removeView(content);
		addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutRes) {
		menuHolder.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, menuHolder, true);
	}

	public void showMenu() {
		LayoutParams menuParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		menuParams.gravity = Gravity.RIGHT;
		menuParams.leftMargin = behindOffset;
		menuHolder.setLayoutParams(menuParams);
		LayoutParams shadowParams = new LayoutParams(shadowWidth, LayoutParams.MATCH_PARENT);
		shadowParams.gravity = Gravity.LEFT;
		shadowParams.leftMargin = behindOffset - shadowWidth;
		shadow.setLayoutParams(shadowParams);
		// Shown at once; the library's showMenu slides the menu in with an animation.
		setMenuShowing(true);
	}

	public void showContent() {
		setMenuShowing(false);
	}

	public boolean isMenuShowing() {
		return menuHolder.getVisibility() == VISIBLE;
	}

	private void setMenuShowing(boolean showing) {
		menuHolder.setVisibility(showing ? VISIBLE : GONE);
		shadow.setVisibility(showing ? VISIBLE : GONE);
		if (content != null)
			content.setAlpha(showing ? 1 - fadeDegree : 1);
	}
}
