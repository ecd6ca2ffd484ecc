package com.tordenix.ipkomenu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** Helpers the tests share: waiting for the app's AsyncTasks, and reading a screen's texts. */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/** Waits until AsyncTask's pool is idle, then runs what it posted to the main looper. */
	public static void finishAsyncTasks() throws InterruptedException {
		// AsyncTask's shared pool is a ThreadPoolExecutor, so its active count and queue show
		// pending work.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Gives up after 20 seconds so a stuck task cannot hang the test; it then returns without
		// failing.
		long end = System.currentTimeMillis() + 20000;
		do {
			// Idling each round runs what tasks post to the main thread while others are still
			// working.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		} while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end);
		// One more pass runs what the last task posted as it finished.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of every shown TextView under the view, in layout order. */
	public static void collectTexts(View view, List<String> texts) {
		// A hidden view hides its whole subtree; TextViews with empty text are skipped.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
	}

	public static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}
}
