/*
 * Checks the home screen's ad banner against an AdServer that offers a chosen number of ads. Each
 * test opens the home activity, waits for the AsyncTasks, then reads the ViewPager. The tests
 * cover one page per ad, a tap opening the ad's link, the ten-second auto advance with wrap-around
 * that stops once the screen is destroyed, and a home screen with no ads when no server runs. The
 * server is held in a field so @After can stop it.
 */
package com.tordenix.ipkomenu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.tordenix.ipkomenu.AppTestSupport;
import com.tordenix.ipkomenu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

	/**
	 * Set only by tests that start a server; the one test without ads leaves it null.
	 */
	AdServer adServer;

	@After
	public void stopAdServer() {
		// The null check covers the test that opens home with no server running.
		if (adServer != null)
			adServer.stop();
	}

	IpkoHomeActivity openHomeWithAds(int ads) throws Exception {
		adServer = new AdServer(ads);
		return openHome();
	}

	/**
	 * Starts no server, so withoutAdServerHomeStillOpensWithNoAds can use it to see the no-ads
	 * path.
	 */
	static IpkoHomeActivity openHome() throws InterruptedException {
		IpkoHomeActivity home = Robolectric.buildActivity(IpkoHomeActivity.class).setup().get();
		AppTestSupport.finishAsyncTasks();
		return home;
	}

	static ViewPager pager(IpkoHomeActivity home) {
		return (ViewPager) home.findViewById(R.id.adHorizontalView);
	}

	/** The page the pager shows, laid out as on screen. */
	static ImageView currentPage(ViewPager pager) {
		// Lays the pager out at 320 by 140 so its pages get real positions; without this every
		// page sits at 0 and the lookup below cannot tell them apart.
		pager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(140, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 320, 140);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// The shown page is the one whose left edge equals the pager's scroll; for example,
			// item 1 lies at left 320 and is found when scrollX is 320.
			if (page.getLeft() == pager.getScrollX())
				return (ImageView) page;
		}
		throw new AssertionError("no page shown");
	}

	@Test
	public void pagerGetsOnePagePerAdWithItsImage() throws Exception {
		IpkoHomeActivity home = openHomeWithAds(3);
		ViewPager pager = pager(home);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(View.GONE, home.findViewById(R.id.progressLoading).getVisibility());
		for (int i = 0; i < 3; i++) {
			pager.setCurrentItem(i, false);
			ImageView page = currentPage(pager);
			assertNotNull(page.getDrawable());
			// The test expects each ad image to come out 320 pixels wide.
			assertEquals(320, page.getDrawable().getIntrinsicWidth());
		}
	}

	@Test
	public void tappingAnAdOpensItsLink() throws Exception {
		ViewPager pager = pager(openHomeWithAds(3));
		pager.setCurrentItem(1, false);
		currentPage(pager).performClick();
		// The ad's browser intent is read from the same application queue that
		// CodesTest.nextStarted drains.
		Intent link = CodesTest.nextStarted();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(AdServer.link(1), link.getDataString());
	}

	@Test
	public void pagerMovesToTheNextAdEveryTenSecondsAndWrapsRoundUntilTheScreenCloses() throws Exception {
		adServer = new AdServer(2);
		ActivityController<IpkoHomeActivity> home = Robolectric.buildActivity(IpkoHomeActivity.class).setup();
		AppTestSupport.finishAsyncTasks();
		ViewPager pager = pager(home.get());
		assertEquals(0, pager.getCurrentItem());
		// Fifteen seconds leaves a margin past the first ten-second step, so exactly one advance
		// has happened when the looper is idled.
		Thread.sleep(15000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		Thread.sleep(10000);
		shadowOf(Looper.getMainLooper()).idle();
		// With two ads, one more step moves from the last page back to 0.
		assertEquals(0, pager.getCurrentItem());
		home.pause().stop().destroy();
		Thread.sleep(10000);
		shadowOf(Looper.getMainLooper()).idle();
		// After destroy, ten more seconds bring no move, so the timer has stopped with the screen.
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void withoutAdServerHomeStillOpensWithNoAds() throws Exception {
		IpkoHomeActivity home = openHome();
		// With no server, loading ends with an empty adapter, a hidden spinner, and the codes
		// entry still visible.
		assertEquals(0, pager(home).getAdapter().getCount());
		assertEquals(View.GONE, home.findViewById(R.id.progressLoading).getVisibility());
		assertTrue(home.findViewById(R.id.codesRelLayout).isShown());
	}
}
