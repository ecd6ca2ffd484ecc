/*
 * Drives the app's screens under Robolectric to check the sliding side menu: its three rows, the
 * language dialog shown on first run and the preferences it writes, the call and support intents,
 * the logo toggle of the scrolling listener, and that each screen's menu button opens the menu
 * while Back closes it. Small static helpers open the home screen, read whether the menu is
 * showing and click a language row, and assertMenuButtonOpensAndBackCloses takes any screen with
 * its menu button id, so one check covers every screen.
 */
package com.tordenix.ipkomenu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.slidingmenu.lib.SlidingMenu;
import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.ui.listeners.ClickListenerForScrolling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

	/**
	 * SlidingMenu.attachToActivity moves the screen's layout inside itself and puts itself into
	 * android.R.id.content, so it is the first child there; the menu counts as showing when its
	 * menu holder is VISIBLE.
	 */
	static boolean menuShowing(Activity screen) {
		ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
		return ((SlidingMenu) content.getChildAt(0)).isMenuShowing();
	}

	static IpkoHomeActivity openHome() {
		return Robolectric.buildActivity(IpkoHomeActivity.class).setup().get();
	}

	/**
	 * Builds the row view straight from the adapter and clicks that view, so only a click listener
	 * set on the row view itself is reached, not a ListView item-click listener.
	 */
	static void pickLanguage(Dialog dialog, int position) {
		ListView list = (ListView) dialog.findViewById(R.id.languageList);
		list.getAdapter().getView(position, null, list).performClick();
	}

	@Test
	public void menuListsLanguagesCallAndSupport() {
		IpkoHomeActivity home = openHome();
		int[] titles = {R.string.languages_text, R.string.call_ipko_text, R.string.send_email_text};
		// Only the Languages row has an empty subtitle; the other two subtitles match what rows 1
		// and 2 dial and open in callAndSupportRowsCallTheOperatorAndOpenSupport.
		String[] subtitles = {"", "+386 49 700 700", "http://support.ipko.com/"};
		int[] icons = {R.drawable.cog, R.drawable.thirr, R.drawable.mail};
		assertEquals(3, ((ListView) home.findViewById(R.id.list)).getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			View row = CodesTest.row(home, R.id.list, i);
			assertEquals(home.getString(titles[i]), CodesTest.text(row, R.id.menuItemText));
			assertEquals(subtitles[i], CodesTest.text(row, R.id.menuItemSubtitleText));
			assertEquals(icons[i], CodesTest.icon(row, R.id.menuItemImage));
		}
	}

	@Test
	public void firstRunAsksForTheLanguageAndThePickIsKept() {
		IpkoHomeActivity home = openHome();
		// With no stored preferences, opening home is expected to show the language dialog at
		// once.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("ENGLISH", CodesTest.text(
				((ListView) dialog.findViewById(R.id.languageList)).getAdapter().getView(0, null, null),
				R.id.dialogItemText));
		pickLanguage(dialog, 0);
		// Idling the main looper runs any work the click posted, so the dismissal is checked only
		// after it has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		SharedPreferences prefs = home.getSharedPreferences("languagePrefs", Context.MODE_PRIVATE);
		assertEquals("en", prefs.getString("language", null));
		assertFalse(prefs.getBoolean("isFirstTime", true));
		assertEquals("The language was changed.", ShadowToast.getTextOfLatestToast());

		IpkoCodesActivity codes = CodesTest.openCodes();
		// Once isFirstTime is false, opening the Codes screen shows no new dialog, so the latest
		// dialog is still the first one; the English header and section texts confirm the stored
		// choice is applied.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertEquals("Codes", ((TextView) codes.findViewById(R.id.codesHeaderText)).getText().toString());
		assertEquals("My services", CodesTest.text(CodesTest.row(codes, R.id.adList, 0), R.id.list_item_section_text));

		// The Languages row opens the dialog again; Serbian and Albanian are stored by their codes.
		CodesTest.row(codes, R.id.list, 0).performClick();
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again.isShowing());
		pickLanguage(again, 2);
		assertEquals("rs", prefs.getString("language", null));
		// A newly opened Codes screen reads the new choice, so its header comes out in the Serbian
		// form.
		assertEquals("Kodovi", ((TextView) CodesTest.openCodes().findViewById(R.id.codesHeaderText)).getText().toString());
		// The same dialog still takes a second pick; it is seen as closed only after the looper
		// idles.
		pickLanguage(again, 1);
		assertEquals("sq", prefs.getString("language", null));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(again.isShowing());
	}

	@Test
	public void scrollingListenerShowsAndHidesTheLogoGivenWithAContext() {
		Context context = RuntimeEnvironment.getApplication();
		ImageView logo = new ImageView(context);
		ClickListenerForScrolling listener = new ClickListenerForScrolling(
				new HorizontalScrollView(context), new View(context), logo, context);
		// The clicked view is passed as null, so the listener is expected not to use its argument;
		// the first click makes the logo visible and the second hides it again.
		listener.onClick(null);
		assertEquals(View.VISIBLE, logo.getVisibility());
		listener.onClick(null);
		assertEquals(View.INVISIBLE, logo.getVisibility());
	}

	@Test
	public void callAndSupportRowsCallTheOperatorAndOpenSupport() {
		IpkoHomeActivity home = openHome();
		CodesTest.row(home, R.id.list, 1).performClick();
		Intent call = CodesTest.nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The subtitle "+386 49 700 700" is dialled with its spaces dropped.
		assertEquals("tel:+38649700700", call.getDataString());
		CodesTest.row(home, R.id.list, 2).performClick();
		Intent support = CodesTest.nextStarted();
		assertEquals(Intent.ACTION_VIEW, support.getAction());
		assertEquals("http://support.ipko.com/", support.getDataString());
	}

	static void assertMenuButtonOpensAndBackCloses(Activity screen, int menuButton) {
		assertFalse(menuShowing(screen));
		screen.findViewById(menuButton).performClick();
		assertTrue(menuShowing(screen));
		// Back must close the open menu instead of leaving the screen; isFinishing staying false
		// shows the press went to the menu.
		screen.onBackPressed();
		assertFalse(menuShowing(screen));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void menuButtonOpensTheMenuAndBackClosesItOnEveryScreen() throws InterruptedException {
		assertMenuButtonOpensAndBackCloses(openHome(), R.id.home_btnSlide);
		assertMenuButtonOpensAndBackCloses(CodesTest.openCodes(), R.id.codes_btnSlide);
		assertMenuButtonOpensAndBackCloses(TransferAndOrderedCallTest.openTransfer(), R.id.creditTransfer_btnSlide);
		// The ordered-call screen uses the same menu button id as the credit-transfer screen.
		assertMenuButtonOpensAndBackCloses(TransferAndOrderedCallTest.openOrderedCall(), R.id.creditTransfer_btnSlide);
		assertMenuButtonOpensAndBackCloses(ShopsAndMapTest.openShops(), R.id.shops_btnSlide);
		assertMenuButtonOpensAndBackCloses(Robolectric.buildActivity(IpkoMapActivity.class).setup().get(), R.id.BtnSlide);
	}
}
