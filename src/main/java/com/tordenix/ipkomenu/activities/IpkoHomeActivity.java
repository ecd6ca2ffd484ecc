/*
 * Home screen: it applies the saved language, reads favorite code IDs from the local database to
 * build the list shown in a favorites dialog, and wires three tiles that open the codes screen,
 * the shops list or that dialog. An AsyncTask downloads an XML ad feed, fetches each ad's image
 * and appends the results to mImages. When the task finishes, on the UI thread, a ViewPager
 * adapter over mImages is installed and a Timer flips its pages every ten seconds. onResume
 * rebuilds the favorites list, and onActivityResult replays the logo animation after either child
 * screen returns.
 */
package com.tordenix.ipkomenu.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.adapters.IPKOCodesListAdapter;
import com.tordenix.ipkomenu.adapters.IPKOMenuAdapter;
import com.tordenix.ipkomenu.database.IPKOMenuDbHelper;
import com.tordenix.ipkomenu.objects.IPKOAds;
import com.tordenix.ipkomenu.objects.IPKOCodesEnum;
import com.tordenix.ipkomenu.objects.IPKOCodesObject;
import com.tordenix.ipkomenu.objects.IPKOItem;
import com.tordenix.ipkomenu.objects.IPKOUtils;
import com.tordenix.ipkomenu.ui.MyHorizontalScrollView;
import com.slidingmenu.lib.SlidingMenu;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class IpkoHomeActivity extends Activity implements View.OnClickListener, ViewSwitcher.ViewFactory {

	RelativeLayout codeRelLayout;
	RelativeLayout locationRelLayout;
	RelativeLayout favoriteRelLayout;
	TextView codesText;
	TextView locationText;
	TextView favoritesText;
	TextView txtMenuConfigure;
	ImageView ipkoLogo;
	MyHorizontalScrollView scrollView;
	ProgressBar progressLoading;
	/**
	 * Favorite codes in catalogue order, or one entry carrying the no-favorites message when none
	 * are stored; rebuilt by refreshCodesList and read each time the favorites dialog opens.
	 */
	List<IPKOItem> codesOptionsList = new ArrayList<IPKOItem>();
	Dialog favoritesDialog;
	SQLiteDatabase db;
	IPKOMenuDbHelper dbHelper;
	AsyncGetImages asyncGetImages;
	HttpClient client = null;
	/**
	 * Ads in feed order, filled on the background thread by fillList and read on the UI thread
	 * only after onPostExecute, by the pager adapter and the timer tick.
	 */
	List<IPKOAds> mImages = new ArrayList<IPKOAds>();
	SlidingMenu slidingmenu;
	ImageView btnSlide;

	/**
	 * Index of the ad page currently shown; the timer tick advances it and passes it to the pager.
	 */
	int currentItem = 0;
	Handler handler;
	private TimerTask scrollerSchedule = null;
	private Timer scrollTimer = null;
	private String url = "http://ads.example/mobileads/ads.xml";

	ViewPager horizontalImageSwitcher;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		SharedPreferences prefs = getSharedPreferences(
				"languagePrefs", MODE_PRIVATE);
		// The language saved under "language" is used, or "sq" when none is stored, and it is
		// applied before setContentView.
		IPKOUtils.callSwitchLang(this, prefs.getString("language", "sq"));

		asyncGetImages = new AsyncGetImages();
		this.handler = new Handler();
		
		dbHelper = new IPKOMenuDbHelper(this);

		// The database stays open for the activity's lifetime for hasFavorites and isFavorite, and
		// is released through dbHelper in onDestroy.
		db = dbHelper.getReadableDatabase();

		IPKOUtils.getCodesList(this);
		IPKOUtils.getFavoritesList(db, false);

		// This can run before setContentView because it needs only the database and resources, not
		// views.
		refreshCodesList();
		
		this.setContentView(R.layout.ipko_home_activity_layout);
		slidingmenu = IPKOUtils.initSlidingMenu(this);

		slidingmenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingmenu.setMenu(R.layout.ipko_scroll_menu);

		codeRelLayout = (RelativeLayout) findViewById(R.id.codesRelLayout);
		locationRelLayout = (RelativeLayout) findViewById(R.id.locationRelLayout);
		favoriteRelLayout = (RelativeLayout) findViewById(R.id.favoriteRelLayout);
		txtMenuConfigure = (TextView) findViewById(R.id.menuConfigure);
		ipkoLogo = (ImageView) findViewById(R.id.home_ipkoLogo);

		progressLoading = (ProgressBar) findViewById(R.id.progressLoading);
		codesText = (TextView) findViewById(R.id.codesText);
		locationText = (TextView) findViewById(R.id.locationText);
		favoritesText = (TextView) findViewById(R.id.favoritesText);
		
		codeRelLayout.setOnClickListener(this);
		locationRelLayout.setOnClickListener(this);
		favoriteRelLayout.setOnClickListener(this);
		
		horizontalImageSwitcher = (ViewPager) findViewById(R.id.adHorizontalView);
		
		ListView menuListView = (ListView) findViewById(R.id.list);
		menuListView.setAdapter(new IPKOMenuAdapter(this, IPKOCodesEnum.getMenuList(this, true)));
		btnSlide = (ImageView) findViewById(R.id.home_btnSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingmenu.showMenu();
			}
		});
		
		// From Honeycomb on, execute() runs tasks one at a time on a shared serial executor, so
		// the thread pool lets the download run alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			asyncGetImages.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			asyncGetImages.execute();

		Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/CondBold.ttf");
		txtMenuConfigure.setTypeface(mFont);
	}
	
	protected void onActivityResult(
			int requestCode, 
			int resultCode, 
			Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request and result codes are not checked, so returning from either screen started in
		// onClick gives the same reverse slide and logo animation.
		this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		ipkoLogoSlideDown();
	}

	/**
	 * COUNT yields exactly one row, so the loop reads it once: true when the table holds at least
	 * one CodeID, false for an empty table.
	 */
	boolean hasFavorites() {
		boolean hasBeenFound = false;
		Cursor cursor = db.rawQuery("SELECT COUNT(CodeID) from tblFavoriteCodes", null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Log.e("COUNT", String.valueOf(cursor.getInt(0)));
			if (cursor.getInt(0) > 0) {
				hasBeenFound = true;
				break;
			} else 
				cursor.moveToNext();
			
		}
		cursor.close();
		return hasBeenFound;
	}
	/**
	 * Scans every stored CodeID and stops at the first one equal to id; refreshCodesList calls
	 * this once per code, so each call is a separate full-table query.
	 */
	boolean isFavorite(int id) {
		boolean hasBeenFound = false;
		Cursor cursor = db.rawQuery(
				"SELECT CodeID from tblFavoriteCodes", null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Log.e("ID", String.valueOf(cursor.getInt(0)));
			if (id == cursor.getInt(0)) {
				hasBeenFound = true;
				break;
			} else
				cursor.moveToNext();

		}
		cursor.close();
		return hasBeenFound;
	}
	
	private void startScroller() {
		// Once the timer exists, later calls do nothing, so only one ticker runs.
		if (scrollTimer == null) {
			scrollTimer = new Timer();
			// Timer threads may not touch views, so each tick is handed to the UI thread. With
			// three ads the index goes 0, 1, 2, 0; with no ads size() - 1 is -1, neither branch
			// matches and the index stays 0.
			final Runnable timerTick = new Runnable() {
				public void run() {
					// advance to the next ad, wrapping around to the first
					if (currentItem < mImages.size() - 1) {
						currentItem ++;
					} else if (currentItem == mImages.size() - 1) {
						currentItem = 0;
					}
					horizontalImageSwitcher.setCurrentItem(currentItem);
				}
			};
			
			if (this.scrollerSchedule != null) {
				this.scrollerSchedule.cancel();
				this.scrollerSchedule = null;
			}

			this.scrollerSchedule = new TimerTask() {

				@Override
				public void run() {
					IpkoHomeActivity.this.runOnUiThread(timerTick);
				}
			};
			// First flip after 10000 ms, then one every 10000 ms.
			this.scrollTimer.schedule(scrollerSchedule,
					10000L,
					10000L);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Favorites may have changed on another screen; the dialog picks up the refilled list
		// because its adapter is built anew on each tap.
		refreshCodesList();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A finished download must not start the ad timer, and a running timer must not post to
		// this screen any more.
		asyncGetImages.cancel(true);
		if (scrollTimer != null)
			scrollTimer.cancel();
		dbHelper.close();
	}
	private void refreshCodesList() {
		// Cleared first so repeated calls from onCreate and onResume do not duplicate entries.
		this.codesOptionsList.clear();
		List<IPKOItem> tmpCodesList = IPKOCodesEnum.getCodesList(this, false);
		if (hasFavorites()) {
			for (IPKOItem ipkoItem : tmpCodesList) {
				// Section headers are skipped; only IPKOCodesObject entries whose ID is stored as
				// a favorite are kept, in the catalogue's order.
				if (!ipkoItem.isSection()) {
					IPKOCodesObject i = (IPKOCodesObject) ipkoItem;
					if (isFavorite(i.getId())) {
						codesOptionsList.add(ipkoItem);
					}
				}
			}
		} else
			codesOptionsList.add(new IPKOCodesObject(
					26, 
					getString(R.string.no_favorites_short_message), 
					IPKOUtils.AdCategories.NoCategory, 
					R.drawable.list));
			
	}
	@Override
	public void onBackPressed() {
		// Back first closes an open sliding menu; only when the menu is closed does the activity
		// finish as usual.
		if (slidingmenu.isMenuShowing())
			slidingmenu.showContent();
		else
			super.onBackPressed();
	}
	void ipkoLogoSlideDown() {
		ipkoLogo.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
		// Fill-after keeps the logo at the animation's end position instead of snapping back.
		anim.setFillAfter(true);
		ipkoLogo.startAnimation(anim);
	}
	@Override
	public void onClick(View v) {

		// Views are matched by identity against the three tiles; both child screens use request
		// code 0, which onActivityResult does not distinguish.
		if (v == codeRelLayout) {
			Intent intent = new Intent(this, IpkoCodesActivity.class);
			startActivityForResult(intent, 0);
		} else if (v == locationRelLayout) {
			startActivityForResult(new Intent(this, IpkoShopsListView.class), 0);
			
		} else if (v == favoriteRelLayout) {
			
			// A new dialog with a fresh adapter over codesOptionsList is built on every tap, so it
			// shows the list as it stands at that moment.
			favoritesDialog = new Dialog(this, R.style.PauseDialog);
			favoritesDialog.setContentView(R.layout.languages_dialog_layout);
			
			ListView languagesList = (ListView) favoritesDialog.findViewById(R.id.languageList);
			languagesList.setAdapter(new IPKOCodesListAdapter(this, codesOptionsList, true));

			favoritesDialog.setCanceledOnTouchOutside(true);
			favoritesDialog.setCancelable(true);
			
			Window window = favoritesDialog.getWindow();
			// 300 dip is converted to pixels by getDip; the height follows the list's content.
			window.setLayout(IPKOUtils.getDip(this, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
			favoritesDialog.show();
		
		}

	}
	@Override
	public View makeView() {
		// Factory for ViewSwitcher children: a black, center-cropped ImageView that fills its
		// FrameLayout parent.
		ImageView iView = new ImageView(this);
		iView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iView.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		iView.setBackgroundColor(Color.BLACK);
		return iView;
	}
	/**
	 * Reads over the network on the calling thread and is reached from doInBackground through
	 * fillList. Any failure is printed and null is returned, so an ad can end up with no image.
	 */
	public Drawable getImageFromUrl(String url) {
		Drawable d = null;

		try {
			InputStream is = (InputStream) new URL(url).getContent();
			d = Drawable.createFromStream(is, "image1");
			is.close();

		} catch (Exception ex) {	
			ex.printStackTrace();
		}
		return d;
	}
	private void downloadXml(String url) {
		// A new client is made per call, and its connection manager is shut down after the request
		// whether it succeeded or threw.
		client = new DefaultHttpClient();
		HttpGet getMethod = new HttpGet(url);
		ResponseHandler<String> responseHandler = new BasicResponseHandler();
		String responseBody = null;
		try {
			// BasicResponseHandler returns the body as a string and throws for statuses of 300 and
			// above. Any failure, including one thrown by fillList, is printed, and mImages keeps
			// the ads added before it.
			responseBody = client.execute(getMethod, responseHandler);
			fillList(responseBody);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.getConnectionManager().shutdown();
	}
	/**
	 * Takes every "item" element below the root, in document order, and turns each one into one
	 * IPKOAds.
	 */
	public void fillList(String raw) throws Exception{		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// This local DocumentBuilder named db shadows the SQLiteDatabase field inside this method.
		DocumentBuilder db = dbf.newDocumentBuilder();
		InputSource is = new InputSource(new StringReader(raw));
		Document doc = db.parse(is);
		NodeList items = doc.getDocumentElement().getElementsByTagName("item");
		
		for (int i = 0; i<items.getLength(); i++){
			IPKOAds ad = new IPKOAds();
			Node item = items.item(i);
			NodeList properties = item.getChildNodes();
			// Children named "image" or "link", in any case, set the ad's fields; other children,
			// including whitespace text nodes, are ignored, so an item lacking either is still
			// added with that field unset.
			for (int j = 0; j<properties.getLength(); j++){
				Node property = properties.item(j);
				String name = property.getNodeName();
				if (name.equalsIgnoreCase("image")){
					// Each image is downloaded before the next property is read, so the task's
					// running time grows with every image in the feed.
					ad.setImage(getImageFromUrl(property.getFirstChild().getNodeValue()));
				}else if (name.equalsIgnoreCase("link")){
					ad.setUrl(property.getFirstChild().getNodeValue());
				}
			}
			mImages.add(ad);
		}
	}
	/**
	 * The network work runs in doInBackground; onPostExecute runs on the UI thread, and only if
	 * the task was not cancelled.
	 */
	class AsyncGetImages extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			downloadXml(url);
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The adapter is set only after all ads are loaded, so the pager's count matches
			// mImages from the start; then the spinner hides and the ten-second rotation begins.
			horizontalImageSwitcher.setAdapter(new ImagePagerAdapter());
			progressLoading.setVisibility(View.GONE);
			startScroller();
		}

	}
	
	/**
	 * Pages over mImages, one full-size ImageView per ad, built on demand and removed when the
	 * pager discards it.
	 */
	private class ImagePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mImages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the page key, so an identity check is
			// enough.
			return view == object;
		}
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			Context context = IpkoHomeActivity.this;
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The drawable is null when its download failed, and the page then shows no image.
			imageView.setImageDrawable(mImages.get(position).getImage());
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Tapping opens the ad's link as an ACTION_VIEW intent, handled by whichever
					// app accepts that URI.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mImages.get(position).getUrl())));
				}
			});
			container.addView(imageView, 0);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

}
