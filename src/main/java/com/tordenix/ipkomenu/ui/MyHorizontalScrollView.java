package com.tordenix.ipkomenu.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroller that holds a screen and its menu side by side.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Tells the scroller the size of each of its children once the layout is known.
	 */
	public interface SizeCallback {
		/**
		 * Called once the children have been laid out.
		 */
		public void onGlobalLayout();

		/**
		 * The result goes into dims rather than a return value.
		 */
		public void getViewSize(int idx, int w, int h, int[] dims);
	}
}
