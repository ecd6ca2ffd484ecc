/*
 * Static helpers shared across the app: they turn a USSD code into a dialable tel: URI, clean
 * phone numbers, fill a field from a picked contact, convert dp to pixels, configure the sliding
 * menu, switch the locale, and apply a typeface through a view tree. Three static lists serve as
 * process-wide caches. Favorites load from the database on first use or when a refresh is
 * requested. The menu list is built once from string resources. The codes list is returned as
 * held.
 */
package com.tordenix.ipkomenu.objects;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tordenix.ipkomenu.R;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IPKOUtils {

	private static List<Integer> favoritesList;
	private static List<IPKOMenuObject> menuList = new ArrayList<IPKOMenuObject>();
	private static List<IPKOItem> codesOptionsList = new ArrayList<IPKOItem>();

	/**
	 * Parses the USSD and returns a string that can be used to call it
	 */
	public static String parseUssd(String ussd) {
		// Input that does not both start with "*" and end with "#" falls through and yields this
		// empty string.
		String tempCall = "";

		if (ussd.startsWith("*") && ussd.endsWith("#")) {
			// The trailing "#" is cut off and re-added percent-encoded, because a raw "#" in a URI
			// would begin a fragment. For example, "*123#" becomes "tel:*123%23".
			String tmpCallString = ussd.substring(0, ussd.length() - 1);
			tmpCallString = tmpCallString + Uri.encode("#");
			tempCall = "tel:" + tmpCallString;
		}

		return tempCall;
	}

	/**
	 * Converts DIP to pixels
	 */
	public static int getDip(Context context, int dip) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dp at density 1.5
		// gives 4.5 + 0.5 = 5, not the truncated 4.
		return (int) (dip * scale + 0.5f);
	}
	
	/**
	 * Numbers starting with +38649 get the local 049 prefix; all others keep only their digits.
	 */
	public static String preProcessNumber(String phoneNumber) {
		String tmpStr = "";
		// Spaces, dashes and other marks go first, so "+386 49 123-456" is read as "+38649123456".
		phoneNumber = phoneNumber.replaceAll("[^+\\d]", "");
		// Only the "+38649" form is rewritten.
		if (phoneNumber.startsWith("+38649")) {
			// For example, "+38649123456" becomes "049123456".
			tmpStr = phoneNumber.replace("+38649", "049");
		} else {
			// Any other number loses its plus sign too, so "+37744123456" becomes "37744123456".
			tmpStr = phoneNumber.replaceAll("\\D", "");
		}
		
		return tmpStr;
	}
	
	/**
	 * Puts the first phone number of the contact that a contact picker returned, through
	 * preProcessNumber, into the given field.
	 */
	@SuppressWarnings("deprecation")
	public static void fillPickedNumber(Activity activity, Intent data, EditText edtNumber) {
		// Any exception, such as null data or a missing column, is swallowed and leaves the field
		// unchanged.
		try {
			Uri contactData = data.getData();
			Cursor c = activity.managedQuery(contactData, null, null, null, null);
			ContentResolver contentResolver = activity.getContentResolver();
			// If the contact has no phone row, no stays "" and the field is set to an empty
			// string.
			if (c.moveToFirst()) {
				String id = c.getString(c
						.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
				String no = "";
				Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
						new String[]{id}, null);
				if (phones.moveToFirst()) {
					String firstName = phones
							.getString(phones
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					no = phones.getString(phones
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				}
				edtNumber.setText(IPKOUtils.preProcessNumber(no));
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Initializes the Menu's settings
	 */
	public static SlidingMenu initSlidingMenu(Context context) {
		SlidingMenu slidingmenu = new SlidingMenu(context);
		// customize the SlidingMenu
		slidingmenu.setMode(SlidingMenu.RIGHT);
		slidingmenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingmenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingmenu.setShadowDrawable(R.drawable.shadow);
		slidingmenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingmenu.setFadeDegree(0.35f);

		return slidingmenu;
	}

	@SuppressWarnings("deprecation")
	public static void callSwitchLang(Context context, String ln) {
		Resources res = context.getResources();

		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// The code is lower-cased, so "EN" becomes "en". The configuration is changed in place, so
		// later resource lookups through these Resources use the new locale, while views already
		// showing text keep their old strings.
		conf.locale = new Locale(ln.toLowerCase());
		res.updateConfiguration(conf, dm);

	}

	public static void setFont(ViewGroup group, Typeface typeface) {
		int count = group.getChildCount();
		View v;
		for (int i = 0; i < count; i++) {
			v = group.getChildAt(i);
			// Button is a TextView subclass, so the cast holds for both. Any other ViewGroup is
			// searched recursively.
			if (v instanceof TextView || v instanceof Button) {
				((TextView) v).setTypeface(typeface);
			}
			else if (v instanceof ViewGroup) {
				setFont((ViewGroup) v, typeface);
			}
		}
	}

	public static List<Integer> getFavoritesList(SQLiteDatabase db, boolean refresh) {
		// The list is created lazily and kept for the life of the process.
		if (favoritesList == null) {
			favoritesList = new ArrayList<Integer>();
		}
		if (refresh) {
			favoritesList.clear();
		}

		// The table is queried only when the cached list is empty, so an empty favorites table
		// causes a query on every call.
		if (favoritesList.size() <= 0) {
			// refresh items
			Cursor c = db.rawQuery("SELECT CodeID from tblFavoriteCodes", null);
			// On an empty result, isAfterLast is already true, so the loop adds nothing.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				favoritesList.add(c.getInt(0));
				c.moveToNext();
			}

			c.close();
		}

		return favoritesList;
	}
	
	public static List<IPKOMenuObject> getMenuItems(Context context) {

		// Names are read from resources only on the first call, so a later language switch does
		// not change the cached titles.
		if (menuList.size() <= 0) {

			menuList.add(new IPKOMenuObject(context.getString(R.string.languages_text), MenuCategories.Languages, R.drawable.cog, ""));
			menuList.add(new IPKOMenuObject(context.getString(R.string.call_ipko_text), MenuCategories.CallIpko, R.drawable.thirr, "+386 49 700 700"));
			menuList.add(new IPKOMenuObject(context.getString(R.string.send_email_text), MenuCategories.SendEmail, R.drawable.mail, "http://support.ipko.com/"));

		}
		return menuList;
	}

	public static List<IPKOItem> getCodesList(Context context) {
		return codesOptionsList;
	}



	public enum AdCategories {
		TransferCredit, CheckBalance, Offers, MyCircle, OrderedCall, HejActivation,
		MyNumber, PikaActivation, PikaConvert, PikaBalanceCheck, IPKOMenu, 
		BalanceCheckForService, RamadanSMSInfo, ZeroFacebook, Teb400, AutomaticGPRSConfig, 
		ActivationOfInternationalBonus, LoyalityStats, DealerMenu, DriniaNet, SMSLiveScore, 
		USSDCallBack, Zeri, DiasporaIDCheck, IntegraDealer, CurrentTariff, ActivateMobileInternet,
		Day7, Day30, Fillo10, WebL, WebXL, WebXXL, InternetBalanceCheck, HejMiniActivation, 
		HejBalanceCheck, CheckIntl, Check1000, CheckExtraPako, Check0EuroPhone, NoCategory,
		Thirrem049
	}

	public enum MenuCategories {
		Languages, Ads, CallIpko, SendEmail, EnglishLanguage, AlbanianLanguage, SerbianLanguage
	}

}
