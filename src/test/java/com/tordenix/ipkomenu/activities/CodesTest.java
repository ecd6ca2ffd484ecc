/*
 * Exercises the codes list screen and the home screen's favourites dialog under Robolectric. The
 * helpers build a fresh row view from a list's adapter, read its texts and drawable ids, and pull
 * the next started intent. They also read the favourites table straight from the database. The
 * tests check the section layout, what tapping a code starts, the star toggling and its
 * three-favourite cap, how the home dialog lists favourites in CodeID order, and the logo
 * animation when home gets a result back.
 */
package com.tordenix.ipkomenu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.database.IPKOMenuDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CodesTest {

	// Positions in the codes list: sections at 0, 8, 13, 18, 22 and 26.
	static final int CHECK_BALANCE = 1, CREDIT_TRANSFER = 2, MY_NUMBER = 3, ORDERED_CALL = 4, MY_CIRCLE = 5;

	static IpkoCodesActivity openCodes() {
		return Robolectric.buildActivity(IpkoCodesActivity.class).setup().get();
	}

	/**
	 * Builds a new row from the adapter rather than finding the one on screen, so clicks go to a
	 * view the adapter has just bound.
	 */
	static View row(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the resource id the drawable was inflated from, which lets a test compare star images
	 * by id.
	 */
	static int icon(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Takes the intent off the application's queue, so each call returns the next one, or null
	 * when none is left.
	 */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void star(Activity codes, int position) {
		row(codes, R.id.adList, position).findViewById(R.id.imgFavorites).performClick();
	}

	/**
	 * Reads the table directly, ordered by CodeID, so the tests check what was stored and not what
	 * the adapter shows.
	 */
	static List<Integer> storedFavourites() {
		List<Integer> ids = new ArrayList<Integer>();
		android.database.Cursor c = new IPKOMenuDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
				.rawQuery("SELECT CodeID FROM tblFavoriteCodes ORDER BY CodeID", null);
		while (c.moveToNext())
			ids.add(c.getInt(0));
		c.close();
		return ids;
	}

	@Test
	public void codesListShowsSixSectionsInOrderEachFollowedByItsCodes() {
		IpkoCodesActivity codes = openCodes();
		assertEquals(codes.getString(R.string.codes_header_text),
				((TextView) codes.findViewById(R.id.codesHeaderText)).getText().toString());
		ListAdapter adapter = ((ListView) codes.findViewById(R.id.adList)).getAdapter();
		// 32 rows: six section headers plus 26 codes.
		assertEquals(32, adapter.getCount());
		int[] sections = {0, 8, 13, 18, 22, 26};
		int[] titles = {R.string.code_section_my_services, R.string.code_section_my_promotions,
				R.string.code_section_mobile_internet, R.string.code_section_hej,
				R.string.code_section_pika_program, R.string.code_section_bonus_balance};
		for (int i = 0; i < sections.length; i++) {
			View section = row(codes, R.id.adList, sections[i]);
			assertEquals(codes.getString(titles[i]), text(section, R.id.list_item_section_text));
			View firstCode = row(codes, R.id.adList, sections[i] + 1);
			assertFalse(text(firstCode, R.id.adMenuItemText).isEmpty());
		}
		assertEquals(codes.getString(R.string.check_balance_text), text(row(codes, R.id.adList, CHECK_BALANCE), R.id.adMenuItemText));
		assertEquals(codes.getString(R.string.teb_400), text(row(codes, R.id.adList, 31), R.id.adMenuItemText));
	}

	@Test
	public void tappingACodeRunsIt() {
		IpkoCodesActivity codes = openCodes();

		row(codes, R.id.adList, CHECK_BALANCE).performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The # of the code is percent-encoded in the tel URI.
		assertEquals("tel:*123%23", call.getDataString());
		row(codes, R.id.adList, MY_NUMBER).performClick();
		assertEquals("tel:*111%23", nextStarted().getDataString());

		row(codes, R.id.adList, MY_CIRCLE).performClick();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("50505", sms.getDestinationAddress());
		assertEquals("rrethi", sms.getText());
		assertEquals(codes.getString(R.string.sms_sent_text), ShadowToast.getTextOfLatestToast());

		row(codes, R.id.adList, ORDERED_CALL).performClick();
		// Ordered call and credit transfer are started for a result, unlike the plain dial intents
		// above.
		Intent orderedCall = shadowOf(codes).getNextStartedActivityForResult().intent;
		assertEquals(IpkoOrderedCall.class.getName(), orderedCall.getComponent().getClassName());
		assertTrue(orderedCall.hasExtra("home"));
		row(codes, R.id.adList, CREDIT_TRANSFER).performClick();
		Intent transfer = shadowOf(codes).getNextStartedActivityForResult().intent;
		assertEquals(IpkoCreditTransferActivity.class.getName(), transfer.getComponent().getClassName());
		// The default of true means this passes only when the extra is present and set to false.
		assertFalse(transfer.getBooleanExtra("home", true));
	}

	@Test
	public void starStoresAFavouriteThatTheScreenShowsWhenOpenedAgain() {
		IpkoCodesActivity codes = openCodes();
		// A code starts unstarred on a fresh install.
		assertEquals(R.drawable.notrated, icon(row(codes, R.id.adList, MY_NUMBER), R.id.imgFavorites));

		View row = row(codes, R.id.adList, MY_NUMBER);
		row.findViewById(R.id.imgFavorites).performClick();
		// The same view is checked after its click, so the adapter updates the icon in place.
		assertEquals(R.drawable.rated_red, icon(row, R.id.imgFavorites));
		assertEquals(java.util.Arrays.asList(3), storedFavourites());

		// A second instance reads the favourites again, which shows the star came from the
		// database.
		IpkoCodesActivity reopened = openCodes();
		assertEquals(R.drawable.rated_red, icon(row(reopened, R.id.adList, MY_NUMBER), R.id.imgFavorites));
		assertEquals(R.drawable.notrated, icon(row(reopened, R.id.adList, CHECK_BALANCE), R.id.imgFavorites));
	}

	@Test
	public void starTappedAgainRemovesTheFavourite() {
		IpkoCodesActivity codes = openCodes();
		star(codes, MY_NUMBER);
		View row = row(codes, R.id.adList, MY_NUMBER);
		row.findViewById(R.id.imgFavorites).performClick();
		assertEquals(R.drawable.notrated, icon(row, R.id.imgFavorites));
		assertTrue(storedFavourites().isEmpty());
	}

	@Test
	public void aFourthFavouriteIsRefused() {
		IpkoCodesActivity codes = openCodes();
		star(codes, CHECK_BALANCE);
		star(codes, CREDIT_TRANSFER);
		star(codes, MY_NUMBER);
		View fourth = row(codes, R.id.adList, MY_CIRCLE);
		fourth.findViewById(R.id.imgFavorites).performClick();
		// The fourth tap brings the limit toast, the icon stays unstarred, and the table still
		// holds only 1, 2 and 3.
		assertEquals(codes.getString(R.string.add_favorites_limit), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.notrated, icon(fourth, R.id.imgFavorites));
		assertEquals(java.util.Arrays.asList(1, 2, 3), storedFavourites());
	}

	static Dialog openFavourites(IpkoHomeActivity home) {
		home.findViewById(R.id.favoriteRelLayout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	static View favouriteRow(Dialog dialog, int position) {
		// The favourites dialog puts its rows in a list with the id languageList.
		ListView list = (ListView) dialog.findViewById(R.id.languageList);
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void homeFavouritesDialogListsTheFavouritesAndRunsOne() {
		IpkoCodesActivity codes = openCodes();
		star(codes, MY_NUMBER);
		star(codes, CHECK_BALANCE);
		// The home screen refreshes its favourites when it comes back to the front.
		IpkoHomeActivity home = Robolectric.buildActivity(IpkoHomeActivity.class).setup().pause().resume().get();

		Dialog dialog = openFavourites(home);
		assertEquals(2, ((ListView) dialog.findViewById(R.id.languageList)).getAdapter().getCount());
		View first = favouriteRow(dialog, 0);
		// Starred in the order 3 then 1, the rows come back as 1 then 3, so the dialog follows
		// CodeID and not the order of starring.
		assertEquals(home.getString(R.string.check_balance_text), text(first, R.id.adMenuItemText));
		assertEquals(home.getString(R.string.my_number), text(favouriteRow(dialog, 1), R.id.adMenuItemText));
		// Dialog rows have no star view, so the list cannot be edited from there.
		assertNull(first.findViewById(R.id.imgFavorites));
		first.performClick();
		assertEquals("tel:*123%23", nextStarted().getDataString());
	}

	@Test
	public void homeFavouritesDialogWithoutFavouritesExplainsHowToAddThem() {
		IpkoHomeActivity home = Robolectric.buildActivity(IpkoHomeActivity.class).setup().get();
		Dialog dialog = openFavourites(home);
		// With no favourites, the dialog still shows one row carrying the short message.
		assertEquals(1, ((ListView) dialog.findViewById(R.id.languageList)).getAdapter().getCount());
		View only = favouriteRow(dialog, 0);
		assertEquals(home.getString(R.string.no_favorites_short_message), text(only, R.id.adMenuItemText));
		only.performClick();
		assertEquals(home.getString(R.string.no_favorites_long_message), ShadowToast.getTextOfLatestToast());
		// Tapping that row only shows the long message; no activity is started.
		assertNull(nextStarted());
	}

	@Test
	public void comingBackToHomeSlidesItsLogoDown() {
		IpkoHomeActivity home = Robolectric.buildActivity(IpkoHomeActivity.class).setup().get();
		ImageView logo = (ImageView) home.findViewById(R.id.home_ipkoLogo);
		assertNull(logo.getAnimation());
		home.findViewById(R.id.codesRelLayout).performClick();
		Intent codes = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(IpkoCodesActivity.class.getName(), codes.getComponent().getClassName());

		// receiveResult delivers the result to home's onActivityResult, the call that starts the
		// logo animation.
		shadowOf(home).receiveResult(codes, Activity.RESULT_CANCELED, null);
		assertTrue(logo.getAnimation() instanceof TranslateAnimation);
		assertEquals(View.VISIBLE, logo.getVisibility());
	}
}
