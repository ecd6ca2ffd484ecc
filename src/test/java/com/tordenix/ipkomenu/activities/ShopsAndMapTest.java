/*
 * Covers the shops list, the shop map and the database upgrade. After the seeded shops load, each
 * simulated location fix must sort the list nearest first and fill in the distance texts. A tapped
 * shop opens the map centred on it with one marker and a balloon showing the list's distance.
 * Upgrading the database empties the favourites and reseeds all shops. Back on both screens first
 * closes the side menu, then leaves.
 */
package com.tordenix.ipkomenu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.tordenix.ipkomenu.AppTestSupport;
import com.tordenix.ipkomenu.R;
import com.tordenix.ipkomenu.database.IPKOMenuDbHelper;
import com.tordenix.ipkomenu.objects.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShopsAndMapTest {

	/**
	 * Shops load in an AsyncTask, so the list is read only after the pool is idle.
	 */
	static IpkoShopsListView openShops() throws InterruptedException {
		IpkoShopsListView shops = Robolectric.buildActivity(IpkoShopsListView.class).setup().get();
		AppTestSupport.finishAsyncTasks();
		return shops;
	}

	/**
	 * A new row from the adapter, so its texts reflect the current sort order.
	 */
	static View row(IpkoShopsListView shops, int position) {
		ListView list = shops.getListView();
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Stamps the fix with the current wall and elapsed time, then idles the main looper so
	 * location callbacks run before the caller asserts.
	 */
	static void fix(IpkoShopsListView shops, String provider, double latitude, double longitude) {
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) shops.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		shadowOf(shops.getMainLooper()).idle();
	}

	/**
	 * Uses the same Location.distanceBetween measure the sort check relies on, with the result in
	 * metres.
	 */
	static float metres(Shop shop, double latitude, double longitude) {
		float[] result = new float[1];
		Location.distanceBetween(latitude, longitude, shop.getLatitude(), shop.getLongitude(), result);
		return result[0];
	}

	@Test
	public void listShowsTheSeededShopsBeforeAnyFix() throws InterruptedException {
		IpkoShopsListView shops = openShops();
		// 195 seeded shops; before any fix every distance reads 0m.
		assertEquals(195, shops.getListAdapter().getCount());
		View first = row(shops, 0);
		assertEquals("Ipko Shop", text(first, R.id.shopMenuItemText));
		assertEquals("Aeroporti, Prishtinë", text(first, R.id.shopMenuItemSubtitleText));
		assertEquals("0m", text(first, R.id.shopMenuDistanceText));
		assertEquals(R.drawable.ipkomarker, CodesTest.icon(first, R.id.shopMenuItemImage));
		// The last seeded entry has shop type 1 and shows the other marker image.
		Shop dealer = (Shop) shops.getListAdapter().getItem(194);
		assertEquals(1, dealer.getShopType());
		assertEquals(R.drawable.distmarker, CodesTest.icon(row(shops, 194), R.id.shopMenuItemImage));
	}

	@Test
	public void eachFixSortsTheListNearestFirstWithDistances() throws InterruptedException {
		IpkoShopsListView shops = openShops();
		// About 330 m north of the shop in Bresane, the southernmost one.
		fix(shops, LocationManager.NETWORK_PROVIDER, 42.112812, 20.724592);
		assertSortedFrom(shops, 42.112812, 20.724592);
		assertEquals("Zana", text(row(shops, 0), R.id.shopMenuItemText));
		String near = text(row(shops, 0), R.id.shopMenuDistanceText);
		// Accepts 320 to 339 metres, the range around the roughly 330 m offset.
		assertTrue(near, near.matches("3[23]\\dm"));
		String far = text(row(shops, 194), R.id.shopMenuDistanceText);
		// Far shops are shown in whole kilometres rather than metres.
		assertTrue(far, far.matches("\\d+km"));

		// A GPS fix in Mitrovicë sorts the list again.
		SystemClock.sleep(Duration.ofSeconds(60).toMillis());
		fix(shops, LocationManager.GPS_PROVIDER, 42.887851, 20.869571);
		assertSortedFrom(shops, 42.887851, 20.869571);
		assertEquals("0m", text(row(shops, 0), R.id.shopMenuDistanceText));
	}

	static void assertSortedFrom(IpkoShopsListView shops, double latitude, double longitude) {
		ListAdapter adapter = shops.getListAdapter();
		// Each neighbouring pair must not decrease in distance, which checks the whole list in one
		// pass.
		for (int i = 1; i < adapter.getCount(); i++)
			assertFalse(metres((Shop) adapter.getItem(i - 1), latitude, longitude)
					> metres((Shop) adapter.getItem(i), latitude, longitude));
	}

	@Test
	public void tappedShopOpensItsMap() throws InterruptedException {
		IpkoShopsListView shops = openShops();
		fix(shops, LocationManager.NETWORK_PROVIDER, 42.112812, 20.724592);
		View first = row(shops, 0);
		first.performClick();
		// The map is opened for a result, and that intent is reused to build the map activity.
		Intent intent = shadowOf(shops).getNextStartedActivityForResult().intent;
		assertEquals(IpkoMapActivity.class.getName(), intent.getComponent().getClassName());

		IpkoMapActivity map = Robolectric.buildActivity(IpkoMapActivity.class, intent).setup().get();
		assertEquals("Zana", ((TextView) map.findViewById(R.id.txtTitle)).getText().toString());
		GoogleMap googleMap = ((SupportMapFragment) map.getSupportFragmentManager()
				.findFragmentById(R.id.ipkomapview)).getMap();
		assertEquals(1, googleMap.getMarkers().size());
		LatLng marker = googleMap.getMarkers().get(0).getPosition();
		// The marker sits 0.003 degrees south of the fix, which is about 330 m and matches the
		// distance checked in the list.
		assertEquals(42.109812, marker.latitude, 1e-9);
		assertEquals(20.724592, marker.longitude, 1e-9);
		// The map opens at zoom 17 on the tapped shop.
		assertEquals(17f, googleMap.getCameraPosition().zoom, 0);
		for (Shop shop : map.shopLocationsList)
			assertTrue(shop.getName(), shop.getLatitude() < 43.3);
		assertEquals(42.109812, googleMap.getCameraPosition().target.latitude, 1e-9);

		assertEquals("Zana", ((TextView) map.findViewById(R.id.balloon_item_title)).getText().toString());
		assertEquals("Bresane, Bresane", ((TextView) map.findViewById(R.id.txtAddress)).getText().toString());
		// The balloon's snippet must match the list row's distance text exactly.
		assertEquals(text(first, R.id.shopMenuDistanceText),
				((TextView) map.findViewById(R.id.balloon_item_snippet)).getText().toString());
	}

	@Test
	public void upgradeRebuildsBothTables() {
		IPKOMenuDbHelper helper = new IPKOMenuDbHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		// Inserts one favourite so the upgrade can be seen emptying the table.
		db.execSQL(helper.createFavoriteCodeQuery(5));
		helper.onUpgrade(db, 1, 2);
		// After onUpgrade from 1 to 2, favourites are gone and the shops table holds the 195
		// seeded rows again.
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "tblFavoriteCodes"));
		assertEquals(195, DatabaseUtils.queryNumEntries(db, "tblShops"));
		helper.close();
	}

	/**
	 * Opens the menu, then checks that the first back press only closes it and the second finishes
	 * the screen.
	 */
	static void assertBackClosesMenuThenLeaves(Activity screen, int menuButton) {
		screen.findViewById(menuButton).performClick();
		assertTrue(SideMenuTest.menuShowing(screen));
		screen.onBackPressed();
		assertFalse(SideMenuTest.menuShowing(screen));
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backClosesTheMenuThenLeavesOnListAndMap() throws InterruptedException {
		assertBackClosesMenuThenLeaves(openShops(), R.id.shops_btnSlide);
		// The map is built with no intent extras here, so only the menu and back behaviour is
		// checked.
		assertBackClosesMenuThenLeaves(Robolectric.buildActivity(IpkoMapActivity.class).setup().get(), R.id.BtnSlide);
	}
}
