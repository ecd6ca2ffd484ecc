/*
 * Builds the codes screen in a fixed order: it applies the saved language, inflates the layout,
 * attaches the side menu and opens the database. It then fills two lists, the codes list with the
 * stored favourites marked and the side menu list. The slide button opens the menu. Back closes an
 * open menu before it leaves the screen, and a child screen that returns here plays the reverse
 * slide.
 */
package com.tordenix.ipkomenu.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.adapters.IPKOCodesListAdapter;
import com.tordenix.ipkomenu.adapters.IPKOMenuAdapter;
import com.tordenix.ipkomenu.database.IPKOMenuDbHelper;
import com.tordenix.ipkomenu.objects.IPKOCodesEnum;
import com.tordenix.ipkomenu.objects.IPKOUtils;
import com.slidingmenu.lib.SlidingMenu;

/**
 * Lists every code by section; a tapped code runs, and a row's star marks it as a favorite.
 */
public class IpkoCodesActivity extends Activity {
	ImageView btnSlide;
	ListView codesListView;
	SlidingMenu slidingmenu;
	/**
	 * The readable database is held here for the activity's life; in this class it is read only by
	 * the favourites lookup below.
	 */
	SQLiteDatabase db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects a window feature requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Plays the entry slide from the right; onActivityResult plays the mirror slide when a
		// started screen comes back.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		// The language is applied before the layout is inflated, so its texts come in that language.
		SharedPreferences prefs = getSharedPreferences("languagePrefs", MODE_PRIVATE);
		IPKOUtils.callSwitchLang(this, prefs.getString("language", "sq"));

		setContentView(R.layout.ipko_codes_list);

		slidingmenu = IPKOUtils.initSlidingMenu(this);
		slidingmenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingmenu.setMenu(R.layout.ipko_scroll_menu);

		db = new IPKOMenuDbHelper(this).getReadableDatabase();

		Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/CondBold.ttf");
		RelativeLayout ipkoCodesRelativeLayout = (RelativeLayout) findViewById(R.id.ipkoCodesRelativeLayout);
		IPKOUtils.setFont(ipkoCodesRelativeLayout, mFont);

		codesListView = (ListView) findViewById(R.id.adList);
		// Favourites are read once, at creation, so the stars show the database as it stood when
		// the screen opened; a screen opened later reads it again.
		codesListView.setAdapter(new IPKOCodesListAdapter(this, IPKOCodesEnum.getCodesList(this, true),
				IPKOUtils.getFavoritesList(db, true)));

		ListView menuListView = (ListView) findViewById(R.id.list);
		menuListView.setAdapter(new IPKOMenuAdapter(this, IPKOCodesEnum.getMenuList(this, true)));

		btnSlide = (ImageView) findViewById(R.id.codes_btnSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingmenu.showMenu();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Uses the platform's slide animations, the reverse of the custom pair played on entry.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	@Override
	public void onBackPressed() {
		// Back only closes an open menu; with the content showing, the same press leaves the
		// screen.
		if (slidingmenu.isMenuShowing()) {
			slidingmenu.showContent();
		} else {
			super.onBackPressed();
		}
	}
}
